// Stand-in for the uni-app / Weex host API (not served by any registry): only what the plug-ins call.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    /** The page's context: the host's Activity. */
    public Context getContext() {
        return context;
    }
}
