// Stand-in for Baidu's OCR SDK (not served by any registry): why an OCR request failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
