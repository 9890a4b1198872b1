/*
 * Declares an empty class that holds no state and has no behaviour.
 */
package admob;

public class AdmobAdapter {
}
