/*
 * Declares an empty public class with no state or methods.
 */
package report;

public class ReportPresenter {
}
