// Stand-in for Baidu's OCR SDK (not served by any registry). Its licence is checked by Baidu's
// server, which can't be had here: this stand-in for it always refuses, so no access token is ever
// granted and recognition is refused as the SDK refuses it without one.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        listener.onError(new OCRError("licence " + licenseFile + " refused: no licence server"));
    }

    /** The licence that initAccessToken grants: none here. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError("no access token: initAccessToken has not succeeded"));
    }
}
