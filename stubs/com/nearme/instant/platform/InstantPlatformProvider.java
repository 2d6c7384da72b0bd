package com.nearme.instant.platform;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the instant platform, another app: a content provider that keeps each request it
 * receives, so that InstantRequestHelper.query reads them back, a row a request. A run or test
 * registers it for the authority that InstantRequestHelper.buildProviderUri gives and marks the
 * platform's package installed.
 */
public class InstantPlatformProvider extends ContentProvider {

    private static final String[] COLUMNS = {"url", "params", "headers", "extras", "options"};

    private final List<ContentValues> received = new CopyOnWriteArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        received.add(new ContentValues(values));
        return ContentUris.withAppendedId(uri, received.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (ContentValues values : received) {
            Object[] row = new Object[COLUMNS.length];
            for (int i = 0; i < COLUMNS.length; i++) {
                row[i] = values.getAsString(COLUMNS[i]);
            }
            cursor.addRow(row);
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
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
