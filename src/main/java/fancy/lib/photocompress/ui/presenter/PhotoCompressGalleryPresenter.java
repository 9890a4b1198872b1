/*
 * Queries the media store for all images, newest taken first, on a background thread, building a
 * "recently" album holding every photo plus one album per bucket name, each with its newest photo
 * as cover. All photos are grouped into day sections and sent to the view through the main
 * handler, after the albums list has been replaced there. showAlbum regroups a chosen album's
 * photos into day sections and shows them at once. A missing read permission yields empty albums
 * rather than an error.
 */
package fancy.lib.photocompress.ui.presenter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import ads.internal.PresenterDispatchTask;

import common.Executors;

import contract.GalleryPresenter;
import contract.GalleryView;

import fancyclean.security.battery.phonemaster.R;

import model.MediaItem;
import model.MediaItemHolder;
import model.PhotoSection;

import presenter.BasePresenter;

/**
 * Reads the photos of the media store, newest first, into sections by day (shown by the gallery)
 * and albums: all photos first, then one per bucket.
 */
public class PhotoCompressGalleryPresenter extends BasePresenter<GalleryView> implements GalleryPresenter {
    /**
     * The sections currently shown for a picked album; cleared and refilled on each showAlbum.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Only changed on the main thread, inside a posted task.
     */
    public final ArrayList<MediaItemHolder> albums = new ArrayList<>();

    @Override
    public void loadPhotos() {
        GalleryView view = (GalleryView) this.view;
        if (view == null) {
            return;
        }
        // The application context is used so the background work holds no reference to the screen.
        Context context = view.getContext().getApplicationContext();
        Executors.BACKGROUND.execute(() -> {
            MediaItemHolder all = new MediaItemHolder(context.getString(R.string.recently));
            LinkedHashMap<String, MediaItemHolder> buckets = new LinkedHashMap<>();
            // The getters below read these columns by position, so their order here must match the
            // indices 0 to 7.
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")) {
                // A null cursor skips the loop and leaves every album empty.
                while (cursor != null && cursor.moveToNext()) {
                    MediaItem item = new MediaItem();
                    item.id = cursor.getLong(0);
                    item.path = cursor.getString(1);
                    item.mimeType = cursor.getString(2);
                    item.size = cursor.getLong(3);
                    item.width = cursor.getInt(4);
                    item.height = cursor.getInt(5);
                    item.dateTaken = cursor.getLong(6);
                    all.photos.add(item);
                    String bucket = cursor.getString(7);
                    // LinkedHashMap keeps first-seen order, so buckets are listed by their newest
                    // photo; a null bucket name is a valid key and groups those photos together.
                    MediaItemHolder holder = buckets.get(bucket);
                    if (holder == null) {
                        holder = new MediaItemHolder(bucket);
                        buckets.put(bucket, holder);
                    }
                    holder.photos.add(item);
                }
            } catch (SecurityException e) {
                // No permission to read photos: the gallery shows its empty view.
            }
            ArrayList<MediaItemHolder> list = new ArrayList<>();
            list.add(all);
            list.addAll(buckets.values());
            for (MediaItemHolder holder : list) {
                // Photos are newest first, so the cover is the newest; an album with no photos
                // gets a null cover.
                holder.cover = holder.photos.isEmpty() ? null : holder.photos.get(0);
            }
            ArrayList sections = toSections(all.photos);
            // Posted before the dispatch task on the same main looper, so the albums are replaced
            // before the sections reach the view.
            mainHandler.post(() -> {
                albums.clear();
                albums.addAll(list);
            });
            mainHandler.post(new PresenterDispatchTask(2, this, sections));
        });
    }

    /** Shows the photos of one album, as picked in the album sheet. */
    @Override
    public void showAlbum(MediaItemHolder album) {
        GalleryView view = (GalleryView) this.view;
        if (view != null) {
            items.clear();
            items.addAll(toSections(album.photos));
            view.showPhotos(items);
        }
    }

    /** Groups photos (newest first) into one section per day taken. */
    public static ArrayList toSections(List<MediaItem> photos) {
        // Medium date format in the default locale, so the day text includes the year and equal
        // days in different years stay apart.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        LinkedHashMap<String, List<MediaItem>> days = new LinkedHashMap<>();
        for (MediaItem item : photos) {
            // Two photos taken on the same day produce the same text and share one section; since
            // input is newest first, sections run newest day first.
            String day = format.format(new Date(item.dateTaken));
            List<MediaItem> list = days.get(day);
            if (list == null) {
                list = new ArrayList<>();
                days.put(day, list);
            }
            list.add(item);
        }
        ArrayList<PhotoSection> sections = new ArrayList<>();
        for (java.util.Map.Entry<String, List<MediaItem>> e : days.entrySet()) {
            sections.add(new PhotoSection(e.getKey(), e.getValue()));
        }
        return sections;
    }

    @Override
    public ArrayList getAlbums() {
        // Returns the live list, not a copy, so callers see later reloads.
        return albums;
    }
}
