/*
 * ei1 subclass with no behavior of its own; it forwards source, clock, settings, scope and
 * reporter to ei1 unchanged.
 */
package app.core;

import ads_mobile_sdk.ei1;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.kv0;
import ads_mobile_sdk.wt2;

import async.TaskScope;

public final class SessionLoader extends ei1 {

    public SessionLoader(wt2 source, gd3 clock, kv0 settings, TaskScope scope, hq0 reporter) {
        super(source, clock, settings, scope, reporter);
    }
}
