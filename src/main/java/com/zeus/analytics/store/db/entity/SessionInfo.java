/*
 * Immutable record of one session, built by LogStore: a UUID string, a millisecond start time, and
 * the counter value as decimal text, such as "3".
 */
package com.zeus.analytics.store.db.entity;

/**
 * 会话信息。
 */
public class SessionInfo {

    private final String sessionId;
    private final long startTime;
    private final String sessionIndex;

    public SessionInfo(String sessionId, long startTime, String sessionIndex) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.sessionIndex = sessionIndex;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * 会话开始时间（毫秒）。
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 第几次会话。
     */
    public String getSessionIndex() {
        return sessionIndex;
    }
}
