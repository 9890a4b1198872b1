/*
 * Declares one handle operation that takes a gson j_2 and a Callback.
 */
package app.core;

import async.Callback;

public interface RequestHandler {

    Object handle(com.google.gson.j_2 json, Callback callback);
}
