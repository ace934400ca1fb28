// Stand-in for the uni-app host API (not served by any registry): a plug-in's application hook,
// named as hooksClass in dcloud_uniplugins.json and called by the host at start.
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
