package com.trustlook.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.trustlook.sdk.data.b_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the outside virus-scan SDK and its cloud service (not served by any registry). It
 * checks what is really on the device against the virus-pattern list the app hands in: each
 * pattern key is a package name or the MD5 of an APK or file, its value the virus name.
 */
public final class CloudScanClient {
    public final Context context;
    public final Map<String, String> patterns;

    public CloudScanClient(Context context, Map<String, String> patterns) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.patterns = patterns;
    }

    /** The installed apps that are not part of the system image, with their APK's MD5 and size. */
    public List<b_2> populateLocalApps() {
        List<b_2> apps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = info.applicationInfo;
            if (ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            b_2 app = new b_2(info.packageName, ai.sourceDir);
            if (ai.sourceDir != null) {
                File apk = new File(ai.sourceDir);
                app.d = apk.length();
                app.a = md5(apk);
            }
            apps.add(app);
        }
        return apps;
    }

    /** The virus name the pattern list gives for this app or file, or null when it is clean. */
    public String match(b_2 item) {
        String name = item.c == null ? null : patterns.get(item.c);
        if (name == null && item.a != null) {
            name = patterns.get(item.a);
        }
        return name;
    }

    /** Files under root (depth-first, at most maxFiles) whose MD5 is on the pattern list. */
    public List<b_2> scanFiles(File root, int maxFiles, FileProgress progress) {
        List<b_2> hits = new ArrayList<>();
        List<File> stack = new ArrayList<>();
        stack.add(root);
        int count = 0;
        while (!stack.isEmpty() && count < maxFiles) {
            File f = stack.remove(stack.size() - 1);
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    stack.add(c);
                }
                continue;
            }
            if (!f.isFile()) {
                continue;
            }
            count++;
            b_2 item = new b_2(null, f.getAbsolutePath());
            item.d = f.length();
            item.a = md5(f);
            if (progress != null) {
                progress.onFileScanned(count, item);
            }
            if (match(item) != null) {
                hits.add(item);
            }
        }
        return hits;
    }

    public interface FileProgress {
        void onFileScanned(int count, b_2 item);
    }

    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
