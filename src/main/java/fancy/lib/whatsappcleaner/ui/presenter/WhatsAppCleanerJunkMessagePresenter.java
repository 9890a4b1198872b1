/*
 * Recycles the checked FileInfo items of the attached WhatsAppCleanerJunkMessageActivity. Each
 * file goes into file_recycle_bin under the app's files directory, with a millisecond stamp in
 * front of its name. It is renamed where possible, else copied and deleted, and its modification
 * time is reset so its age in the bin counts from now. The activity then reloads its files,
 * whether or not every move worked.
 */
package fancy.lib.whatsappcleaner.ui.presenter;

import fancy.lib.whatsappcleaner.model.FileInfo;
import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

import logging.Logger;

import mvp.BaseView;

import presenter.BasePresenter;
import presenter.CleanPresenter;

/**
 * Moves the checked WhatsApp files into the app's file recycle bin (kept there seven days by
 * CleanFileRecycleBinJobIntentService), then has the list load again.
 */
public class WhatsAppCleanerJunkMessagePresenter extends BasePresenter<BaseView> implements CleanPresenter {
    public static final Logger gDebug = Logger.forClass(WhatsAppCleanerJunkMessagePresenter.class);

    @Override
    public void cleanJunk(int junkCategoryId, Set items) {
        // The attached view is this activity; it is null once the view has detached, and then
        // nothing is moved.
        WhatsAppCleanerJunkMessageActivity activity = (WhatsAppCleanerJunkMessageActivity) view;
        if (activity == null) {
            return;
        }
        File bin = new File(activity.getFilesDir(), "file_recycle_bin");
        bin.mkdirs();
        for (Object item : items) {
            File file = new File(((FileInfo) item).path);
            // Stamps are bumped until the name is free: if 1000_a.jpg already exists, the file
            // becomes 1001_a.jpg, so no earlier recycled file is overwritten.
            long stamp = System.currentTimeMillis();
            File target = new File(bin, stamp + "_" + file.getName());
            while (target.exists()) {
                target = new File(bin, ++stamp + "_" + file.getName());
            }
            // renameTo fails across file systems, so copy and delete is the fallback; if the copy
            // fails, the original file stays where it was.
            if (!file.renameTo(target) && !(copy(file, target) && file.delete())) {
                gDebug.error("Failed to recycle " + file, null);
            } else {
                // A rename keeps the file's old modification time, and the bin's expiry is judged
                // by that time, so it is set to the moment of recycling.
                target.setLastModified(System.currentTimeMillis());
            }
        }
        activity.loadFiles();
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
