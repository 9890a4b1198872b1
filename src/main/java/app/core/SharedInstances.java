/*
 * Holds one ListCapacityHelper created at class load and shared by every caller.
 */
package app.core;

public abstract class SharedInstances {
   public static final ListCapacityHelper instance = new ListCapacityHelper();
}
