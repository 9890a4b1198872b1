/*
 * Reads browser_history through the presenter's database helper and keeps rows whose url or title
 * contains the trimmed text, newest last_visit_time_utc first. Each row becomes a HistoryInfo
 * holding its id, url and title.
 */
package com.applovin.impl.sdk.nativeAd;

import android.database.Cursor;

import app.database.ClipboardDbHelper;

import fancy.lib.securebrowser.model.HistoryInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

import java.util.ArrayList;
import java.util.List;

import operators.MapStream;

/**
 * The app's merged lambda in an SDK package. Kind 2: a typed url becomes the visited pages whose
 * url or title holds it, latest visit first (all of them for empty text).
 */
public final class MatchingHistoryMapper implements MapStream.Mapper<Object, Object> {
    public final Object target;
    public final int kind;

    public MatchingHistoryMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Only kind 2 has a mapping, and any other kind throws.
        if (kind != 2) {
            throw new IllegalStateException("MatchingHistoryMapper kind " + kind);
        }
        WebBrowserEditUrlPresenter presenter = (WebBrowserEditUrlPresenter) target;
        // Null input becomes empty text; with empty text, selection and args stay null, so the
        // query returns every row.
        String text = value == null ? "" : value.toString().trim();
        String selection = null;
        String[] args = null;
        if (!text.isEmpty()) {
            selection = "url LIKE ? OR title LIKE ?";
            // The text is bound as a parameter and wrapped in % for a substring match, so "news"
            // becomes "%news%" for both columns.
            args = new String[]{"%" + text + "%", "%" + text + "%"};
        }
        List<HistoryInfo> history = new ArrayList<>();
        // Try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = ((ClipboardDbHelper) presenter.urlHistory.store.dbHelper).getReadableDatabase()
                .query("browser_history", new String[]{"_id", "url", "title"}, selection, args, null, null,
                        "last_visit_time_utc DESC")) {
            while (cursor.moveToNext()) {
                HistoryInfo info = new HistoryInfo();
                info.id = cursor.getLong(0);
                info.url = cursor.getString(1);
                info.title = cursor.getString(2);
                history.add(info);
            }
        }
        return history;
    }
}
