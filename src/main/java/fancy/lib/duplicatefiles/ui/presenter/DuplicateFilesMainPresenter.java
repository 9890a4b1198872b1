/*
 * Groups files in two passes: collect walks the tree and buckets every non-empty file by length,
 * then findDuplicateFiles hashes only the buckets with two or more files and splits them by
 * digest. Each group is sorted by path, and the groups are sorted by the length of their first
 * file, largest first. Files that cannot be read are left out of every group.
 */
package fancy.lib.duplicatefiles.ui.presenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

/**
 * Finds the duplicate files under a folder: files of the same size whose contents have the same
 * MD5 are one group, biggest files first.
 */
public class DuplicateFilesMainPresenter {
    public static final Logger log = Logger.forClass(DuplicateFilesMainPresenter.class);

    public static List<List<File>> findDuplicateFiles(File root) {
        Map<Long, List<File>> bySize = new HashMap<>();
        collect(root, bySize);
        List<List<File>> groups = new ArrayList<>();
        for (List<File> sameSize : bySize.values()) {
            // A length that no other file shares cannot have a copy, so that file is never hashed.
            if (sameSize.size() < 2) {
                continue;
            }
            Map<String, List<File>> byDigest = new LinkedHashMap<>();
            for (File file : sameSize) {
                String digest = digest(file);
                if (digest != null) {
                    byDigest.computeIfAbsent(digest, k -> new ArrayList<>()).add(file);
                }
            }
            for (List<File> group : byDigest.values()) {
                // Example: three 10-byte files a, b and c share a bucket; if only a and b hash
                // alike, the bucket yields the group [a, b] and c is dropped.
                if (group.size() > 1) {
                    group.sort((a, b) -> a.getPath().compareTo(b.getPath()));
                    groups.add(group);
                }
            }
        }
        groups.sort((a, b) -> Long.compare(b.get(0).length(), a.get(0).length()));
        return groups;
    }

    private static void collect(File dir, Map<Long, List<File>> bySize) {
        File[] children = dir.listFiles();
        // listFiles gives null for a folder that cannot be listed, and its subtree is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, bySize);
            } else if (child.length() > 0) {
                bySize.computeIfAbsent(child.length(), k -> new ArrayList<>()).add(child);
            }
        }
    }

    private static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                md.update(buffer, 0, n);
            }
            return new BigInteger(1, md.digest()).toString(16);
        } catch (IOException | NoSuchAlgorithmException e) {
            log.warn("Failed to read " + file);
            return null;
        }
    }
}
