/*
 * Checks ZJPayWXModule's payment, share, login and wake-up calls against stubbed SDKs, recording
 * every callback payload in answers in call order. A request to WeChat shows up as a started
 * activity whose extras the tests read. WeChat's reply is packed into a Bundle and passed through
 * UniAppHost.fromWeChat to WXEntryActivity, which hands it to the module's stored callback.
 */
package uni.zzp.io.uniplugin_zjpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import example.UniAppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZJPayWXModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> answers = new ArrayList<>();
    /**
     * Each callback invocation appends its payload, so answer(i) is the i-th reply.
     */
    private final JSCallback callback = answers::add;
    private ZJPayWXModule module;

    @Before
    public void createModule() throws Exception {
        module = new ZJPayWXModule();
        module.mWXSDKInstance = UniAppHost.start(app);
    }

    /**
     * The cast suits JSONObject replies. wxBoolFindsNoWeChat reads answers directly because that
     * reply is a bare Boolean.
     */
    private JSONObject answer(int index) {
        return (JSONObject) answers.get(index);
    }

    private static JSONObject options(String json) {
        return JSONObject.parseObject(json);
    }

    private void weChatAnswers(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        UniAppHost.fromWeChat(app, bundle);
    }

    @Test
    public void cpcnPaymentsAnswerUnpaid() {
        // The CPCNPay stub returns false for both, so each reply has carryOut false.
        module.Alipay(options("{\"authCode\":\"a1\"}"), callback);
        module.WeixinPay(options("{\"appId\":\"wx1\",\"authCode\":\"a2\"}"), callback);
        assertEquals(false, answer(0).get("carryOut"));
        assertEquals(false, answer(1).get("carryOut"));
    }

    @Test
    public void upPayReportsEachPayResult() {
        // One UPPay call followed by three results shows that the callback answers every result,
        // not just the first.
        module.UPPay(options("{\"tn\":\"t1\",\"mode\":\"01\"}"), callback);
        // Each row is pay_result, the expected resultCode and the expected carryOut: success gives
        // "1"/true, fail gives "-1"/false and cancel gives "0"/false.
        String[][] cases = {{"success", "1", "true"}, {"fail", "-1", "false"}, {"cancel", "0", "false"}};
        for (int i = 0; i < cases.length; i++) {
            // Request code 10 with extra pay_result is how the module receives UnionPay's result.
            module.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", cases[i][0]));
            assertEquals(cases[i][1], answer(i).getString("resultCode"));
            assertEquals(Boolean.valueOf(cases[i][2]), answer(i).get("carryOut"));
        }
    }

    @Test
    public void wxBoolFindsNoWeChat() {
        module.WXBool(callback);
        // Robolectric's package manager has no WeChat installed, so the reply is false.
        assertEquals(false, answers.get(0));
    }

    @Test
    public void wxShareSendsToWeChatAndReportsItsAnswer() {
        // With bool true the request goes to the chat scene, and description becomes the shared
        // text.
        module.WXShare(options("{\"type\":\"text\",\"bool\":true,\"description\":\"hello\"}"), callback);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("hello", sent.getStringExtra("_wxtextobject_text"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // No reply comes until WeChat answers.
        assertEquals(0, answers.size());

        int[] errCodes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        // ERR_OK maps to 1, user cancel to 0 and send failure to -1, each with its message. The
        // one stored callback answers all three.
        String[] expected = {"1 分享成功", "0 用户取消", "-1 分享失败"};
        for (int i = 0; i < errCodes.length; i++) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = errCodes[i];
            weChatAnswers(resp);
            assertEquals(expected[i], answer(i).getIntValue("Code") + " " + answer(i).getString("Msg"));
        }
    }

    @Test
    public void wxShareRefusals() {
        // An image path that cannot be decoded is refused with Code -1.
        module.WXShare(options("{\"type\":\"image\",\"imgUrl\":\"/no/such/picture.jpg\"}"), callback);
        assertEquals(-1, answer(0).getIntValue("Code"));
        // Without a type, the module refuses before anything is sent.
        module.WXShare(new JSONObject(), callback);
        assertEquals(-1, answer(1).getIntValue("Code"));
        assertEquals("未设置分享类型", answer(1).getString("Msg"));
    }

    @Test
    public void wxLoginReportsWeChatsAnswer() {
        module.WXLogin(new JSONObject(), callback);
        // The login request asks for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", shadowOf(app).getNextStartedActivity().getStringExtra("_wxapi_sendauth_req_scope"));
        int[] errCodes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED};
        // The expected Codes follow errCodes: ok gives 1, cancel gives 0 and denied gives -1.
        int[] codes = {1, 0, -1};
        for (int i = 0; i < errCodes.length; i++) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = errCodes[i];
            resp.code = "code-1";
            weChatAnswers(resp);
            assertEquals(codes[i], answer(i).getIntValue("Code"));
        }
        assertEquals("授权成功", answer(0).getString("Msg"));
        assertEquals("code-1", answer(0).getString("authorizeCode"));
        // authorizeCode appears only on success, even though every response carries a code.
        assertFalse(answer(1).containsKey("authorizeCode"));
    }

    @Test
    public void wakeUpGivesWeChatsExtInfoOnce() {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject("page=/order", (String) null));
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        // WeChat's request arrives before any wakeUp call, and the module keeps its ext info.
        UniAppHost.fromWeChat(app, bundle);
        module.wakeUp(new JSONObject(), callback);
        module.wakeUp(new JSONObject(), callback);
        assertEquals("page=/order", answer(0).getString("str"));
        // The second call gets "", so the ext info is handed out only once.
        assertEquals("", answer(1).getString("str"));
    }
}
