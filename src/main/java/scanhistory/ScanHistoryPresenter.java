package scanhistory;

/**
 * Declares an empty public class with no state or methods.
 */
public class ScanHistoryPresenter {
}
