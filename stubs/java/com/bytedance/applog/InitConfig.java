// Stand-in for the Rangers AppLog analytics settings (that analytics service is not served here).
package com.bytedance.applog;

public class InitConfig {

    private final String appId;

    private final String channel;

    private int uriConfig;

    private boolean enablePlay;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "appId=" + appId + ",channel=" + channel + ",uriConfig=" + uriConfig + ",enablePlay=" + enablePlay;
    }
}
