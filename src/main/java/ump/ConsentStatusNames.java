package ump;

/**
 * Names of the stored consent status codes (1 unknown, 2 not required, 3 required, 4 obtained), as
 * cached in "th_ump_config" and read back by consent.ConsentStatusStore.
 */
public final class ConsentStatusNames {
    public static String nameOf(int status) {
        switch (status) {
            case 2:
                return "NotRequired";
            case 3:
                return "Required";
            case 4:
                return "Obtained";
            default:
                return "Unknown";
        }
    }
}
