package actions;

import android.view.View;

import app.videocompress.listener.VideoPlayClickListener;

import listing.FileItem;
import listing.ListEntry;

/** kind 1: a compress result's thumbnail plays the video (entry is null when it was not compressed). */
public final class ResultThumbClickListener implements View.OnClickListener {
    public final int kind;
    public final ListEntry entry;
    public final FileItem item;

    public ResultThumbClickListener(int kind, ListEntry entry, FileItem item) {
        this.kind = kind;
        this.entry = entry;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        new VideoPlayClickListener(item).onClick(view);
    }
}
