// Stand-in for the UnionPay SDK (not served by any registry). A billing service can't be had here:
// it starts nothing; the payment's result (extra pay_result) reaches the module through the host's
// onActivityResult.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {
    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
    }
}
