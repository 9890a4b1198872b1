package license;

/**
 * What the main screen asks the licence server about.
 */
public final class LicenseRequest {
    public String flavor;
    public LicenseMode mode;
    public boolean alwaysCheck;
    public boolean enabled;
    public boolean checkByAdidAndFirebaseId;
    public String packageName;
    public String[] otherPackageNames;
}
