/*
 * Reads flags from the settings' switches object; a missing key or a missing object both yield
 * false.
 */
package com.zeus.core.component.config;

/**
 * 配置中的开关，未配置的开关为关闭。
 */
public class SwitchConfig {

    public static boolean getSwitchState(String key) {
        return ConfigReader.getObject("switches").optBoolean(key, false);
    }
}
