// Stand-in for Baidu's OCR SDK (not served by any registry): the token a licence grants.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
