/*
 * Builds, when the class loads, a static table from full android.permission names to
 * sensitive-group ids, and answers lookups through getPermissionGroup. The row index is the id, so
 * reordering rows changes every id that PermissionAppLoader and the group list rely on.
 */
package permissionlogic;

import android.content.Context;

import java.util.HashMap;

import logging.Logger;

/** Which of the sensitive groups (ids of ralveria.PermissionItemList) a permission belongs to. */
public final class PermissionController {
    public static final Logger LOGGER = new Logger("PermissionController");
    private static final HashMap<String, Integer> GROUPS = new HashMap<>();

    static {
        // Row i holds the short names of group i; e.g. CAMERA is in row 3, so
        // "android.permission.CAMERA" maps to 3, and every SMS permission maps to 10.
        String[][] groups = {
                {"ACTIVITY_RECOGNITION"},
                {"BODY_SENSORS", "BODY_SENSORS_BACKGROUND"},
                {"READ_CALENDAR", "WRITE_CALENDAR"},
                {"CAMERA"},
                {"READ_CONTACTS", "WRITE_CONTACTS", "GET_ACCOUNTS"},
                {"ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "ACCESS_BACKGROUND_LOCATION"},
                {"READ_PHONE_STATE", "READ_PHONE_NUMBERS", "CALL_PHONE", "ANSWER_PHONE_CALLS", "READ_CALL_LOG",
                        "WRITE_CALL_LOG", "ADD_VOICEMAIL", "USE_SIP", "PROCESS_OUTGOING_CALLS"},
                {"QUERY_ALL_PACKAGES"},
                {"RECEIVE_BOOT_COMPLETED"},
                {"RECORD_AUDIO"},
                {"SEND_SMS", "RECEIVE_SMS", "READ_SMS", "RECEIVE_WAP_PUSH", "RECEIVE_MMS"}};
        for (int i = 0; i < groups.length; i++) {
            for (String name : groups[i]) {
                // Only names with the android.permission prefix are stored, so permissions from
                // any other namespace are not found and get -1.
                GROUPS.put("android.permission." + name, i);
            }
        }
    }

    public final Context context;

    public PermissionController(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The group id, or -1 for a permission that is not sensitive. */
    public static int getPermissionGroup(String permission) {
        Integer group = GROUPS.get(permission);
        // A missing key gives null, which becomes -1 instead of failing on unboxing.
        return group == null ? -1 : group;
    }
}
