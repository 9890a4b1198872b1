/*
 * so_2 subclass forwarding a Context, a DatabaseManager and an hq0 unchanged to its superclass
 * constructor.
 */
package app.core;

import ads_mobile_sdk.hq0;

import android.content.Context;

public final class SoContext extends ads_mobile_sdk.so_2 {
    public SoContext(Context params, DatabaseManager databaseManager, hq0 echo) {
        super(params, databaseManager, echo);
    }
}
