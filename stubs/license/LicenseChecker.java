package license;

/**
 * Stand-in for the licence server client: no licence server can be reached here, so every check
 * is refused (the user stays unpaid).
 */
public final class LicenseChecker {
    public interface Callback {
        void onLicenseResult(boolean licensed);
    }

    public void checkLicense(LicenseRequest request, Callback callback) {
        callback.onLicenseResult(false);
    }
}
