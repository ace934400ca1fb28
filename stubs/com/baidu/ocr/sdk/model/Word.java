// Stand-in for Baidu's OCR SDK (not served by any registry): one recognised field.
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() {
        return words;
    }
}
