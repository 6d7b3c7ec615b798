/*
 * SQLite-backed queue of log lines waiting for upload, with one table whose rows are keyed by an
 * autoincrement id. Each construction counts a new session in SharedPreferences and keeps a
 * SessionInfo for it. Callers insert JSON lines by category, read batches oldest first, save the
 * uploading flag, and delete rows once they are sent. Reads and writes go through
 * SQLiteOpenHelper's lazily opened database.
 */
package com.zeus.analytics.store.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zeus.analytics.es.log.data.entity.LogRecord;
import com.zeus.analytics.store.db.entity.SessionInfo;
import com.zeus.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 日志存储：SQLite表log_record保存待上传的日志，构造时开启一个新会话。
 */
public class LogStore extends SQLiteOpenHelper {

    private static final String TAG = LogStore.class.getName();
    private static final String TABLE = "log_record";

    private final SessionInfo session;

    public LogStore(Context context) {
        // Database version 1, so onCreate runs only when the file does not exist yet.
        super(context, "zeus_analytics.db", null, 1);
        // The session count is kept across starts in SharedPreferences.
        final SharedPreferences sp = context.getSharedPreferences("zeus_analytics", Context.MODE_PRIVATE);
        // The first construction on a device gives index 1; each later one adds 1.
        final int index = sp.getInt("session_count", 0) + 1;
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so the next read sees the new count.
        sp.edit().putInt("session_count", index).apply();
        // Random UUID per session; the start time is in wall-clock milliseconds.
        session = new SessionInfo(UUID.randomUUID().toString(), System.currentTimeMillis(), String.valueOf(index));
        LogUtils.d(TAG, "[session] id=" + session.getSessionId() + ",index=" + index);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Ids only grow under AUTOINCREMENT, so ordering by id is insertion order; uploading
        // defaults to 0, which is why insert does not set it.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "category TEXT NOT NULL, content TEXT, uploading INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 当前会话。
     */
    public SessionInfo getSession() {
        return session;
    }

    /**
     * 插入一条日志。
     */
    public void insert(String category, String content) {
        final ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("content", content);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * 查询某类日志，最早的在前。
     */
    public List<LogRecord> queryLogs(String category, int limit) {
        final List<LogRecord> records = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, category, content, uploading FROM "
                + TABLE + " WHERE category = ? ORDER BY id LIMIT ?", new String[]{category, String.valueOf(limit)})) {
            while (c.moveToNext()) {
                records.add(new LogRecord(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3) != 0));
            }
        }
        return records;
    }

    /**
     * 保存日志的上传标记。
     */
    public void updateRecords(List<LogRecord> records) {
        final SQLiteDatabase db = getWritableDatabase();
        for (final LogRecord r : records) {
            final ContentValues values = new ContentValues();
            values.put("uploading", r.isUploading() ? 1 : 0);
            // Only the uploading column changes; each record is a separate update with no
            // enclosing transaction.
            db.update(TABLE, values, "id = ?", new String[]{String.valueOf(r.getId())});
        }
    }

    /**
     * 删除日志。
     */
    public void deleteRecords(List<LogRecord> records) {
        final SQLiteDatabase db = getWritableDatabase();
        for (final LogRecord r : records) {
            // An id that is no longer present deletes nothing; an empty list does nothing.
            db.delete(TABLE, "id = ?", new String[]{String.valueOf(r.getId())});
        }
    }
}
