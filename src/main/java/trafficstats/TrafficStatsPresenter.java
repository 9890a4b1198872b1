/*
 * Declares an empty public class with no fields or methods.
 */
package trafficstats;

public class TrafficStatsPresenter {
}
