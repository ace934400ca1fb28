// Stand-in for the camera screen of Baidu's OCR UI (not served by any registry; a device's camera
// can't be had here): a plain screen that the host starts and whose result it hands back.
package com.baidu.ocr.ui.camera;

import android.app.Activity;

public class CameraActivity extends Activity {
}
