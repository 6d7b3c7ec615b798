/*
 * Shows a quit confirmation on the given activity. The positive button finishes that activity, and
 * the negative button has no listener, so it only dismisses the dialog.
 */
package com.zeus.core.component.exit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 退出游戏确认对话框。
 */
public class ExitDialog {

    public ExitDialog(Activity activity) {
    }

    /**
     * 确认后结束游戏活动，取消则关闭对话框。
     */
    public void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish ends only the activity passed to show.
                        activity.finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
