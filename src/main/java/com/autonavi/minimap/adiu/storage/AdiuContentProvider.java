/*
 * Exposes the shared CacheManager's adiu records through a ContentProvider, keyed by the first
 * path segment of the uri. Each read or write first sets cache.currentKey to that segment, so the
 * key is shared state that the following cache call depends on. getType and query read the cached
 * list, while insert and update replace it with one entry and save it.
 */
package com.autonavi.minimap.adiu.storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import app.torririx.model.AdiuModel;
import app.torririx.model.CacheManager;

import java.util.List;

/**
 * <pre>
 *     desc   : Adiu缓存ContentProvider实现
 * </pre>
 */
public class AdiuContentProvider extends ContentProvider {

    /**
     * Set in onCreate from the process-wide CacheManager.instance; every other method dereferences
     * it.
     */
    public CacheManager cache;

    @Override
    public String getType(Uri uri) {
        String path = uri.getPath();
        // For the path "/abc", split gives {"", "abc"}, so arr[1] is the first segment. A path of
        // "/" yields fewer than two elements, and the method returns null.
        String[] arr = path.split("/");
        if (arr != null && arr.length >= 2) {
            String type = arr[1];
            cache.currentKey = type;

            if (!TextUtils.isEmpty(type)) {
                List<AdiuModel> models = cache.getAdiuData();
                // A null or empty list has no id to give.
                if (models != null && !models.isEmpty()) {
                    return models.get(0).adiu;
                }
            }
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = uri.getPath();
        String[] arr = path.split("/");
        if (arr != null && arr.length >= 2) {
            String type = arr[1];
            if (!TextUtils.isEmpty(type)) {
                // The value to store is read from values under the same name as the path segment,
                // e.g. key "abc" for "/abc".
                String adiuInfo = values.getAsString(type);
                cache.currentKey = type;
                List<AdiuModel> models = cache.adiuList;
                // The in-memory list is reset to hold only this value, with type -1, before save
                // persists it.
                if (models != null) {
                    models.clear();
                    cache.adiuList.add(new AdiuModel(adiuInfo, -1));
                }
                cache.save(adiuInfo, 273);
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // 双重检查创建单例
        if (CacheManager.instance == null) {
            synchronized (CacheManager.class) {
                if (CacheManager.instance == null) {
                    CacheManager.instance = new CacheManager(context);
                }
            }
        }
        cache = CacheManager.instance;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getPath();
        String[] arr = path.split("/");
        if (arr != null && arr.length >= 2) {
            String type = arr[1];
            if (!TextUtils.isEmpty(type)) {
                cache.currentKey = type;
                List<AdiuModel> list = cache.getAdiuData();
                if (list != null && list.size() > 0) {
                    // Each cached model becomes one row: its adiu string under cursor_value and
                    // its integer type under type.
                    MatrixCursor cursor = new MatrixCursor(new String[]{"cursor_value", "type"});
                    for (AdiuModel model : list) {
                        cursor.addRow(new Object[] {model.adiu, Integer.valueOf(model.type)});
                    }
                    return cursor;
                }
            }
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Update stores values exactly as insert does and always reports zero rows changed.
        insert(uri, values);
        return 0;
    }
}
