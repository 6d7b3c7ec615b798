/*
 * Contract for receiving the host activity's lifecycle and system callbacks. Only onCreate passes
 * the Activity itself, and only onBackPressed returns a value, which tells the host whether the
 * key was handled.
 */
package com.zeus.core.api.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 游戏活动的生命周期事件。
 */
public interface IActivityLifecycle {
    void onCreate(Activity activity);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * @return true 已消费返回键
     */
    boolean onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);
}
