/*
 * Declares an empty public class with no fields, methods or declared superclass.
 */
package fancy.lib.emptyfolder.ui.activity.sd;

public class EFCBaseWithProfileIdActivity {
}
