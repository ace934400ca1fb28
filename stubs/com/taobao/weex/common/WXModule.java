// Stand-in for the uni-app / Weex host API (not served by any registry): only what the plug-ins call.
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public class WXModule {
    /** Set by the host when it creates the module. */
    public WXSDKInstance mWXSDKInstance;

    /** The host hands every module the results of the activities started from its page. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
