/*
 * Handles the result of one upload request that sends five record lists together. On success, only
 * records still flagged as uploading are deleted from the uploader's store. On failure, the
 * uploader's failure count goes up and each list goes back through releaseRecords, so those rows
 * stay in the store.
 */
package com.zeus.analytics.upload;

import com.zeus.analytics.es.log.data.entity.LogRecord;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日志上传结果：成功时删除已发送的日志，失败时释放它们以便下次重发。
 */
public class UploadCallback implements RequestCallback {

    private final LogUploader uploader;
    private final List<List<LogRecord>> lists;

    public UploadCallback(LogUploader uploader, List<LogRecord> loginRecords, List<LogRecord> iapRecords,
                          List<LogRecord> iaaRecords, List<LogRecord> roundRecords, List<LogRecord> propsRecords) {
        this.uploader = uploader;
        // Fixed order: login, iap, iaa, round, props; the order matters only for iteration.
        this.lists = Arrays.asList(loginRecords, iapRecords, iaaRecords, roundRecords, propsRecords);
    }

    @Override
    public void onSuccess(String msg) {
        LogUtils.d(LogUploader.TAG, "[es analytics upload success] " + msg);
        final List<LogRecord> sent = new ArrayList<>();
        for (final List<LogRecord> records : lists) {
            for (final LogRecord r : records) {
                // Records without the flag are not deleted and stay in the table.
                if (r.isUploading()) {
                    sent.add(r);
                }
            }
        }
        // Deletes by id, so each sent row is removed one statement at a time.
        uploader.dataStore.deleteRecords(sent);
    }

    @Override
    public void onFailed(int code, String msg) {
        LogUtils.w(LogUploader.TAG, "[es analytics upload failed] code=" + code + ",msg=" + msg);
        // LogHttpClient.post calls back on its caller's thread, so this counter changes on that
        // thread.
        uploader.failureCount++;
        for (final List<LogRecord> records : lists) {
            uploader.releaseRecords(records);
        }
    }
}
