/*
 * Maps the SIM operator code from TelephonyManager to a small type number through a fixed list of
 * code strings.
 */
package com.zeus.core.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 网络工具。
 */
public class NetworkUtils {

    /**
     * 根据SIM卡运营商代码获取运营商类型。
     *
     * @return 1 中国移动，2 中国联通，3 中国电信，0 未知
     */
    public static int getOperatorType(Context context) {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        // A null code returns 0 here. Any code not listed, including the empty string returned
        // when no operator is available, reaches the default and also gives 0.
        if (operator == null) {
            return 0;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
