/*
 * Receives the outcome of a trace lookup: either a result with address and location, or an error
 * without details.
 */
package app.speedtest;

import app.speedmodel.SpeedTestResult;

public interface SpeedTestListener {

    void onResult(SpeedTestResult result);

    void onError();
}
