package com.google.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;

/**
 * Stand-in for the device's Google settings provider (content://com.google.settings/partner), a
 * host service that is not rebuilt: it holds name/value rows.
 */
public class PartnerSettingsProvider extends ContentProvider {
    private final HashMap<String, String> values = new HashMap<String, String>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Adds or replaces the row named by "name", and tells observers that it changed.
     */
    @Override
    public Uri insert(Uri uri, ContentValues row) {
        values.put(row.getAsString("name"), row.getAsString("value"));
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, row.getAsString("name"));
    }

    /**
     * Answers selection "name=?": the row's value in the projection's one column, or no row.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (values.containsKey(selectionArgs[0])) {
            cursor.addRow(new Object[] {values.get(selectionArgs[0])});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues row, String selection, String[] selectionArgs) {
        return 0;
    }
}
