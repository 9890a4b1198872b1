/*
 * A class with no fields or methods.
 */
package reminderhelper;

public class ReminderHelper {
}
