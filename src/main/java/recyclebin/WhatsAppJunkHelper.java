/*
 * Declares another recyclebin class with no members, so it keeps no state.
 */
package recyclebin;

public class WhatsAppJunkHelper {
}
