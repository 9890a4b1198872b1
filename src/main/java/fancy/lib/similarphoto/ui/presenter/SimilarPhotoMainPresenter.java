/*
 * Finds look-alike photos and recycles chosen ones. findSimilarPhotos walks DCIM and Pictures for
 * image files, computes a 64-bit difference hash for each decodable one, then greedily groups
 * photos whose hash is within MAX_DISTANCE bits of a group's first photo. startScan runs that on a
 * new thread and posts the groups to the main thread in a ScanResult; deletePhotos recycles files
 * on the calling thread and then starts a fresh scan.
 */
package fancy.lib.similarphoto.ui.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import app.ui.listener.SwitchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.Logger;

import photomodel.SimilarPhotoGroup;

import photorecycle.RecycleBinPhotoManager;

import presenter.BasePresenter;

import similarphoto.SimilarPhotoMainView;

/**
 * The similar photos screen's presenter: finds the photos under DCIM and Pictures that look
 * alike (their difference hashes differ in few bits) and moves the chosen ones to the recycle bin.
 */
public class SimilarPhotoMainPresenter extends BasePresenter<SimilarPhotoMainView> {
    public static final Logger log = Logger.forClass(SimilarPhotoMainPresenter.class);
    /** Hashes at most this many bits apart count as similar. */
    public static final int MAX_DISTANCE = 6;

    /**
     * The end of a scan: cancelled, or its result.
     */
    public static final class ScanResult {
        public final boolean isCancelled;
        public final Object result;

        public ScanResult(boolean isCancelled, Object result) {
            this.isCancelled = isCancelled;
            this.result = result;
        }
    }

    /** Scans on a worker thread; the groups reach the view on the main thread. */
    public void startScan() {
        new Thread(() -> {
            List<SimilarPhotoGroup> groups = findSimilarPhotos();
            // Only a non-cancelled result is built here; the groups reach the posted callback
            // inside it.
            mainHandler.post(() -> new SwitchCallback(this, 0).accept(new ScanResult(false, groups)));
        }).start();
    }

    /** Moves the photos to the recycle bin, then scans again. */
    public void deletePhotos(List<File> photos) {
        RecycleBinPhotoManager manager = new RecycleBinPhotoManager(((SimilarPhotoMainView) view).getContext());
        for (File photo : photos) {
            if (!manager.recycle(photo)) {
                log.warn("Failed to recycle " + photo);
            }
        }
        // Rescanning drops recycled files from the groups on screen; it also runs when nothing was
        // recycled.
        startScan();
    }

    public static List<SimilarPhotoGroup> findSimilarPhotos() {
        File storage = Environment.getExternalStorageDirectory();
        List<File> photos = new ArrayList<>();
        collect(new File(storage, Environment.DIRECTORY_DCIM), photos);
        collect(new File(storage, Environment.DIRECTORY_PICTURES), photos);
        List<File> hashed = new ArrayList<>();
        List<Long> hashes = new ArrayList<>();
        for (File photo : photos) {
            Long hash = differenceHash(photo);
            if (hash != null) {
                hashed.add(photo);
                hashes.add(hash);
            }
        }
        List<SimilarPhotoGroup> groups = new ArrayList<>();
        // Marks photos already placed, so each photo joins at most one group.
        boolean[] grouped = new boolean[hashed.size()];
        for (int i = 0; i < hashed.size(); i++) {
            if (grouped[i]) {
                continue;
            }
            List<File> members = new ArrayList<>();
            members.add(hashed.get(i));
            for (int j = i + 1; j < hashed.size(); j++) {
                // Distance is the count of differing bits: 0b1011 ^ 0b0010 = 0b1001, two bits,
                // within 6. Candidates are compared with seed i only, so if A–B and B–C are 3 bits
                // apart but A–C is 7, A takes B and C ends up ungrouped.
                if (!grouped[j] && Long.bitCount(hashes.get(i) ^ hashes.get(j)) <= MAX_DISTANCE) {
                    grouped[j] = true;
                    members.add(hashed.get(j));
                }
            }
            // A seed with no close match forms no group, so lone photos never appear.
            if (members.size() > 1) {
                groups.add(new SimilarPhotoGroup(members));
            }
        }
        return groups;
    }

    private static void collect(File dir, List<File> photos) {
        File[] children = dir.listFiles();
        // listFiles returns null for a missing or unreadable folder, which then adds nothing.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Lower-casing with Locale.ROOT makes the extension test ignore case, e.g. "IMG.JPG",
            // whatever the device locale.
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (child.isDirectory()) {
                collect(child, photos);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                photos.add(child);
            }
        }
    }

    /** 64 bits: whether each pixel of a 9x8 grey thumbnail is brighter than its right neighbour. */
    private static Long differenceHash(File photo) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getAbsolutePath(), options);
        // The first decode read only the size. Example: 4000×3000 gives min(62, 46) = 46; an image
        // with a side under 128 px gives 1. The decoder may round the sample size to a power of
        // two; the bitmap still stays well above the 9×8 it is scaled to.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / 64, options.outHeight / 64));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        // 9 columns give 8 left-right pairs per row, so 8 rows yield exactly 64 bits, the first
        // ending in the top bit.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 9, 8, true);
        long hash = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                hash = (hash << 1) | (grey(small.getPixel(x, y)) > grey(small.getPixel(x + 1, y)) ? 1 : 0);
            }
        }
        return hash;
    }

    private static int grey(int color) {
        // Weighted luma scaled by 1000: white is 255 × (299 + 587 + 114) = 255,000, well within
        // int range. Only the order of two values matters, so the scale is never divided out.
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114;
    }
}
