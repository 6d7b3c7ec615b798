/*
 * Its one entry point, init, passes the context to ConfigReader.load.
 */
package com.zeus.core;

import android.content.Context;

import com.zeus.core.component.config.ConfigReader;

/**
 * SDK核心初始化：加载配置。
 */
public class ZeusCore {

    public static void init(Context context) {
        ConfigReader.load(context);
    }
}
