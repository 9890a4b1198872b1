/*
 * Answers a content query for the current purchase record: a URI ending in "purchase_data" yields
 * a one-row cursor with the record's JSON and the SKU group used, looked up through
 * CrashReporterConfig. Writes are accepted but change nothing.
 */
package com.welvelix.license.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import manager.CrashReporterConfig;

import model.PurchaseData;

public class PurchaseDataContentProvider extends ContentProvider {
    public PurchaseDataContentProvider() {
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] strings, String selection, String[] selectionArgs, String sortOrder) {
        // Any other path gets a null cursor rather than an empty one.
        if (!"purchase_data".equals(uri.getLastPathSegment())) {
            return null;
        }

        String skuGroup = uri.getQueryParameter("sku_group");
        // A missing or blank sku_group falls back to "default", and that resolved value is what
        // the second column returns.
        if (skuGroup == null || skuGroup.trim().isEmpty()) {
            skuGroup = "default";
        }

        PurchaseData purchaseData = CrashReporterConfig.getInstance().getPurchaseData(skuGroup);
        String purchaseDataJson = null;
        // With no record for the group the row is still returned, with a null JSON column.
        if (purchaseData != null) {
            purchaseDataJson = purchaseData.json.toString();
        }

        String[] columns = {"purchase_data_json", "sku_group"};
        MatrixCursor c = new MatrixCursor(columns, 1);
        Object[] rows = new Object[2];
        rows[0] = purchaseDataJson;
        rows[1] = skuGroup;
        c.addRow(rows);

        return c;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // update, insert and delete do nothing: 0 rows affected and no URI.
        return 0;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        if ("purchase_data".equals(uri.getLastPathSegment())) {
            return "vnd.android.cursor.item/vnd.welvelix.purchase_data";
        }

        return null;
    }
}
