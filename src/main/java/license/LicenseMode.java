package license;

/**
 * How the licence check identifies the user.
 */
public enum LicenseMode {
    ANONYMOUS,
    ACCOUNT
}
