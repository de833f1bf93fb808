package com.garvirio.mobile.android.util.apkupdate;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the state of the update download queued with the system DownloadManager.
 */
public class FileDownloadManager {
    private static FileDownloadManager instance;
    private final DownloadManager dm;

    private FileDownloadManager(Context context) {
        dm = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * One manager for the whole app; the activity is not kept.
     */
    public static synchronized FileDownloadManager getInstance(Context context, Activity activity) {
        if (instance == null) {
            instance = new FileDownloadManager(context);
        }
        return instance;
    }

    public DownloadManager getDm() {
        return dm;
    }

    /**
     * A DownloadManager.STATUS_* value, or -1 when the download is unknown.
     */
    public int getDownloadStatus(long downloadId) {
        Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return -1;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
            return -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Link to the downloaded file, or null when there is none yet.
     */
    public Uri getDownloadUri(long downloadId) {
        Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                String local = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                return local == null ? null : Uri.parse(local);
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
