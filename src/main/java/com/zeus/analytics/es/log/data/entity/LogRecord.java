/*
 * Holds one row of the log table in memory: its id, category, JSON content and an uploading flag.
 */
package com.zeus.analytics.es.log.data.entity;

/**
 * 一条存储的日志。
 */
public class LogRecord {

    private final long id;
    private final String category;
    private final String content;
    /**
     * The only mutable field: it is changed in memory, saved through LogStore.updateRecords, and
     * on success UploadCallback deletes the records where it is set.
     */
    private boolean uploading;

    public LogRecord(long id, String category, String content, boolean uploading) {
        this.id = id;
        this.category = category;
        this.content = content;
        this.uploading = uploading;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * 是否正在上传。
     */
    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }
}
