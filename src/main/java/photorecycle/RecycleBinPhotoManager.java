package photorecycle;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.dao.DatabaseWrapper;
import app.recyclebin.RecycleBinDatabase;
import app.recyclebin.RecycleBinPhotoDao;

import fancy.lib.similarphoto.model.RecycleBinPhoto;

import java.io.File;
import java.util.UUID;

/**
 * The photo recycle bin: a deleted photo moves into the app's photo_recycle_bin folder under a
 * uuid and gets a row in the photo_recycle_bin table; it can be moved back or removed for good.
 */
public final class RecycleBinPhotoManager {
    public final Context context;
    public final DatabaseWrapper databaseWrapper;
    public final String folder;

    public RecycleBinPhotoManager(Context context) {
        this(context, getDatabase(context), "photo_recycle_bin");
    }

    /** A bin of its own: its table in the given database, its files in the given folder. */
    public RecycleBinPhotoManager(Context context, RecycleBinDatabase database, String folder) {
        this.context = context.getApplicationContext();
        this.folder = folder;
        databaseWrapper = new RecycleBinPhotoDao(this.context, database);
    }

    private static RecycleBinDatabase getDatabase(Context context) {
        synchronized (RecycleBinDatabase.class) {
            if (RecycleBinDatabase.instance == null) {
                RecycleBinDatabase.instance = new RecycleBinDatabase(context.getApplicationContext(), "photo_recycle_bin.db", 2);
            }
            return RecycleBinDatabase.instance;
        }
    }

    public File getBinFile(RecycleBinPhoto photo) {
        return new File(new File(context.getFilesDir(), folder), photo.uuid);
    }

    /** Moves the photo into the bin; false when it can't be moved. */
    public boolean recycle(File source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        RecycleBinPhoto photo = new RecycleBinPhoto(0, source.getAbsolutePath(), UUID.randomUUID().toString(),
                System.currentTimeMillis(), Math.max(options.outWidth, 0), Math.max(options.outHeight, 0),
                source.length(), source.lastModified());
        File target = getBinFile(photo);
        target.getParentFile().mkdirs();
        if (!source.renameTo(target)) {
            return false;
        }
        if (((RecycleBinPhotoDao) databaseWrapper).insertPhoto(photo) < 0) {
            target.renameTo(source);
            return false;
        }
        return true;
    }

    /** Moves the photo back where it was deleted from. */
    public boolean restore(RecycleBinPhoto photo) {
        File source = new File(photo.sourcePath);
        source.getParentFile().mkdirs();
        return getBinFile(photo).renameTo(source) && deleteRow(photo);
    }

    /** Removes the photo for good. */
    public boolean remove(RecycleBinPhoto photo) {
        File file = getBinFile(photo);
        return (!file.exists() || file.delete()) && deleteRow(photo);
    }

    private boolean deleteRow(RecycleBinPhoto photo) {
        return databaseWrapper.dbHelper.getWritableDatabase().delete("photo_recycle_bin", "_id = ?",
                new String[]{String.valueOf(photo.id)}) > 0;
    }
}
