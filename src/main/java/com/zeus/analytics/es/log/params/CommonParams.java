/*
 * Mutable set of session, app and device values, filled through setters and turned into a flat
 * JSON object by toJson with snake_case keys. Each setter only stores its value; nothing is
 * checked or derived.
 */
package com.zeus.analytics.es.log.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上传的公共参数。
 */
public class CommonParams {

    private String sessionId;
    /**
     * A long with no setter called stays 0, so toJson still emits "session_start_time": 0.
     */
    private long sessionStartTime;
    private String sessionIndex;
    /**
     * Primitive fields have no null, so start_today, session_start_time and operator_type always
     * appear in the JSON.
     */
    private boolean startToday;
    private String appKey;
    private String channelName;
    private String channelNameTag;
    private String appVersion;
    private String deviceSignature;
    private String androidId;
    private String imei;
    private String oaid;
    private int operatorType;
    private String manufacturer;
    private String model;
    private String osVersion;
    private String sdkVersion;
    /**
     * The two reyun fields start as "", so their keys appear even when never set; the other String
     * fields start null and are left out until set.
     */
    private String reyunDeviceId = "";
    private String reyunAppKey = "";

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 会话开始时间（秒）。
     */
    public void setSessionStartTime(long sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public void setSessionIndex(String sessionIndex) {
        this.sessionIndex = sessionIndex;
    }

    public void setStartToday(boolean startToday) {
        this.startToday = startToday;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelNameTag(String channelNameTag) {
        this.channelNameTag = channelNameTag;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * 运营商：1 移动，2 联通，3 电信，0 未知。
     */
    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setReyunDeviceId(String reyunDeviceId) {
        this.reyunDeviceId = reyunDeviceId;
    }

    public void setReyunAppKey(String reyunAppKey) {
        this.reyunAppKey = reyunAppKey;
    }

    /**
     * 转为JSON；值为null的字段不出现。
     */
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("session_id", sessionId);
        json.put("session_start_time", sessionStartTime);
        json.put("session_index", sessionIndex);
        json.put("start_today", startToday);
        json.put("app_key", appKey);
        json.put("channel_name", channelName);
        json.put("channel_name_tag", channelNameTag);
        json.put("app_version", appVersion);
        json.put("device_signature", deviceSignature);
        json.put("android_id", androidId);
        json.put("imei", imei);
        json.put("oaid", oaid);
        json.put("operator_type", operatorType);
        json.put("manufacturer", manufacturer);
        json.put("model", model);
        json.put("os_version", osVersion);
        json.put("sdk_version", sdkVersion);
        // Setting a reyun field to null removes its key as well, because put with a null value
        // drops the mapping.
        json.put("reyun_device_id", reyunDeviceId);
        json.put("reyun_app_key", reyunAppKey);
        return json;
    }
}
