// Stand-in for the platform app's battle library: the platform app is not here, so the info is
// only logged.
package com.meta.mpg.battlelib;

import android.util.Log;

public class BattleUtils {

    private static final String TAG = BattleUtils.class.getName();

    public static void sendGamingInfo(int type, String battleId) {
        Log.d(TAG, "[sendGamingInfo] type=" + type + ",battleId=" + battleId);
    }
}
