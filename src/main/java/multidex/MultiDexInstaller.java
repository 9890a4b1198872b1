package multidex;

import android.content.Context;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Secondary dex install for VMs without native multidex (ART, 2.1 and later, has it). */
public final class MultiDexInstaller {
    public static final boolean isVmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVmMultidexCapable(String version) {
        Matcher matcher = version == null ? null : Pattern.compile("^(\\d+)\\.(\\d+)").matcher(version);
        if (matcher == null || !matcher.find()) {
            return false;
        }
        int major = Integer.parseInt(matcher.group(1));
        return major > 2 || (major == 2 && Integer.parseInt(matcher.group(2)) >= 1);
    }

    /** This build ships one dex file, so there are no secondary dex files to add. */
    public static void install(Context context, File sourceApk, File dataDir) {
    }
}
