/*
 * Checks ocrWXModule against the stubbed Baidu SDK, which refuses every licence, so only the error
 * paths and the camera launch can succeed. Each test builds a fresh module on a page from
 * UniAppHost.start and records every callback payload in answers, in order. The camera test checks
 * the Intent for each ID side, then feeds a camera result back through onActivityResult.
 */
package uni.zzp.io.uniplugin_ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.ui.camera.CameraActivity;

import example.UniAppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ocrWXModuleTest {
    private final List<JSONObject> answers = new ArrayList<>();
    private Activity page;
    private ocrWXModule module;

    @Before
    public void createModule() throws Exception {
        module = new ocrWXModule();
        module.mWXSDKInstance = UniAppHost.start(RuntimeEnvironment.getApplication());
        // The module starts the camera from this page, so shadowOf(page) records the
        // startActivityForResult call.
        page = (Activity) module.mWXSDKInstance.getContext();
    }

    @Test
    public void ocrInitReportsTheRefusedLicence() {
        module.ocrInit(new JSONObject(), data -> answers.add((JSONObject) data));
        assertEquals(-1, answers.get(0).getIntValue("Code"));
        // The stub's error text carries the licence file name it was given, so this shows the
        // module passes aip.license and relays the message.
        assertTrue(answers.get(0).getString("Msg").contains("aip.license"));
    }

    @Test
    public void idCardInitWithoutLicenceReportsError11() {
        module.idCardInit(data -> answers.add((JSONObject) data));
        assertEquals(-1, answers.get(0).getIntValue("Code"));
        assertEquals("授权本地质量控制token获取失败", answers.get(0).getString("Msg"));
    }

    @Test
    public void idCardCameraOpensEachSideAndRecognisesItsResult() {
        for (String side : new String[] {"IDCardFront", "IDCardBack"}) {
            JSONObject options = new JSONObject();
            // front true gives contentType IDCardFront and front false gives IDCardBack.
            options.put("front", side.equals("IDCardFront"));
            module.idCardCamera(options, data -> answers.add((JSONObject) data));
            ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(102, started.requestCode);
            assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(side, started.intent.getStringExtra("contentType"));
            assertEquals(FileUtil.getSaveFile(page).getAbsolutePath(), started.intent.getStringExtra("outputFilePath"));

            // Clearing first makes index 0 the recognition answer for this side.
            answers.clear();
            module.onActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("contentType", side));
            assertEquals(1, answers.size());
            assertEquals(-1, answers.get(0).getIntValue("Code"));
            // The stub's recognizeIDCard fails with a message about the access token, which the
            // module relays with Code -1.
            assertTrue(answers.get(0).getString("Msg").contains("access token"));
        }
        answers.clear();
        // Neither a non-ID content type nor a null Intent produces an answer.
        module.onActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("contentType", "BankCard"));
        module.onActivityResult(102, Activity.RESULT_OK, null);
        assertEquals(0, answers.size());
    }
}
