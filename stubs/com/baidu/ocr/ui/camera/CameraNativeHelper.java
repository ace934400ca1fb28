// Stand-in for the local quality-control model of Baidu's OCR UI (not served by any registry). The
// model needs a licence from Baidu's server (error 11 without one) and its native library, which is
// not here (error 10).
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        if (license == null) {
            callback.onError(11, new IllegalStateException("no licence"));
        } else {
            callback.onError(10, new UnsatisfiedLinkError("no native quality-control library"));
        }
    }

    /** Releases the model; none is loaded here. */
    public static void release() {
    }
}
