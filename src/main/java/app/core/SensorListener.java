/*
 * Adapts SensorEventListener to two abstract hooks: an accuracy change passes only the sensor to
 * onSensorEvent and drops the accuracy value, while readings go to onSensorValues. Both overrides
 * are final.
 */
package app.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorListener implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor p, int m) {
        this.onSensorEvent(p);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        this.onSensorValues(sensorEvent);
    }

    public abstract void onSensorEvent(Sensor sensor);

    public abstract void onSensorValues(SensorEvent sensorEvent);
}
