package un;

/** The same holder as {@link common.AppContextHolder}, for the callers that name it under this package. */
public final class AppContextHolder extends common.AppContextHolder {
    private AppContextHolder() {
    }
}
