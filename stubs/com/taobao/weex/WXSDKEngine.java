// Stand-in for the uni-app / Weex host API (not served by any registry): only what the plug-ins call.
package com.taobao.weex;

import com.taobao.weex.common.WXModule;

public class WXSDKEngine {
    /** A module that the host destroys with its page. */
    public abstract static class DestroyableModule extends WXModule {
        public abstract void destroy();
    }
}
