/*
 * Declares an empty public class with no members or behaviour.
 */
package battery;

public class BatteryPresenter {
}
