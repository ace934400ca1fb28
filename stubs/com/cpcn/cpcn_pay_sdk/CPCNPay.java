// Stand-in for the CPCN pay SDK (not served by any registry). A billing service can't be had
// here: every payment answers unpaid.
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;

public class CPCNPay {
    public static boolean zhifubaoPay(Activity activity, String authCode, String extra) {
        return false;
    }

    public static boolean weixinPay(Activity activity, String appId, String payInfo) {
        return false;
    }
}
