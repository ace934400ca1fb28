// Stand-in for the uni-app / Weex host API (not served by any registry): only what the plug-ins call.
package com.taobao.weex;

import android.app.Application;

public class WXEnvironment {
    private static Application application;

    /** Called by the host at start. */
    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
