/*
 * Exposes payment, WeChat sharing, WeChat login and wake-up string methods to JS, each on the UI
 * thread. Each runs only when the instance's Context is an Activity; otherwise its callback is
 * never invoked. Alipay goes through ZJPay and WeixinPay calls CPCNPay directly, both answering at
 * once. UPPay starts the UnionPay plug-in, and the result returns later in onActivityResult
 * through UPPayCallback. Share and login keep their callbacks in static fields, so they can be
 * answered outside the call that stored them.
 */
package uni.zzp.io.uniplugin_zjpay;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

public class ZJPayWXModule extends WXSDKEngine.DestroyableModule {
    /**
     * Static and shared by every module instance; this class only reads it and resets it, in
     * wakeUp.
     */
    public static String wakeupStr="";
    /**
     * mode and tn keep their last values, so an UPPay call that omits one reuses what an earlier
     * call on this instance set.
     */
    private String mode = "00";
    private String tn = "";
    /**
     * Read by onActivityResult, so UPPay must have run on this instance before a payment result
     * arrives; each UPPay call replaces it.
     */
    public JSCallback UPPayCallback;
    /**
     * Both callbacks are static, so the most recent WXShare or WXLogin call on any instance wins.
     */
    public static JSCallback ShareCallback;
    public static JSCallback authorizeCallback;
    @JSMethod(uiThread = true)
    public void Alipay(JSONObject options, JSCallback callback){
        if(mWXSDKInstance.getContext() instanceof Activity) {
            ZJPay zjPay=new ZJPay(mWXSDKInstance.getContext());
            zjPay.Alipay(options,callback);
        }
    }
    @JSMethod(uiThread = true)
    public void WeixinPay(JSONObject options, JSCallback callback){
        if(mWXSDKInstance.getContext() instanceof Activity) {
            String appId=options.getString("appId");
            String authCode=options.getString("authCode");
            // Unlike ZJPay.WeixinPay, this passes the "authCode" option itself as the SDK's
            // payment info argument.
            Boolean carryOut= CPCNPay.weixinPay((Activity) mWXSDKInstance.getContext(),appId,authCode);

            JSONObject json=new JSONObject();
            json.put("carryOut",carryOut);
            callback.invoke(json);
        }
    }
    @JSMethod(uiThread = true)
    public void UPPay(JSONObject options,JSCallback callback){
        if(mWXSDKInstance.getContext() instanceof Activity) {
            UPPayCallback=callback;
            // getString gives null for a missing key, so absent options leave the stored fields
            // unchanged.
            if(options.getString("mode")!=null){
                mode=options.getString("mode");
            }
            if(options.getString("tn")!=null){
                tn=options.getString("tn");
            }
            // Nothing is returned here; the outcome comes back as an activity result.
            UPPayAssistEx.startPay((Activity) mWXSDKInstance.getContext(), null, null, tn, mode);
        }
    }
    /**
     * 从支付服务接收结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no result intent the JS callback is never invoked.
        if (data == null) return;
        /*
         * 支付控件返回字符串:success、fail、cancel
         *       分别代表支付成功，支付失败，支付取消
         */
        String payResult = data.getStringExtra("pay_result");
        JSONObject json=new JSONObject();
        // Matching ignores case, so "CANCEL" gives {"resultCode":"0","carryOut":false}; any other
        // string still invokes the callback, but with an empty object.
        if (payResult != null) {
            if (payResult.equalsIgnoreCase("success")) {
                json.put("resultCode","1");
                json.put("carryOut",true);
            } else if (payResult.equalsIgnoreCase("fail")) {
                json.put("resultCode","-1");
                json.put("carryOut",false);
            } else if (payResult.equalsIgnoreCase("cancel")) {
                json.put("resultCode","0");
                json.put("carryOut",false);
            }
            UPPayCallback.invoke(json);
        }

    }

    private boolean verify(String result_data, String sign, String mMode) {
        //TODO 此处需由商户服务端验签
        return true;
    }

    /**
     * Releases nothing, so the static callbacks and wakeupStr keep their values after the module
     * is destroyed.
     */
    @Override
    public void destroy() {

    }

    @JSMethod(uiThread = true)
    public void WXBool(JSCallback callback){
        if(mWXSDKInstance.getContext() instanceof Activity) {
           // Passes the raw value from isWXAppInstalled rather than a JSON object.
           callback.invoke(WechatShareTool.isWXAppInstalled());//获取微信状态
        }
    }
    @JSMethod(uiThread = true)
    public void WXShare(JSONObject option, JSCallback callback) {
        // Starts at -1 so that a missing or unknown type reaches the default branch below.
        int shareType=-1;
        if(mWXSDKInstance.getContext() instanceof Activity) {
            String type ="";//url 分享链接 text 分享文字 image 分享单图 music 分享音乐 video 分享视频

            boolean shareInSession = false;
            String url="";
            String imgUrl="";
            String musicUrl="";
            String videoUrl="";
            // Defaults apply to any key not present; for example, a url share with no title is
            // sent with this default title.
            String title="标题";
            String description="";
            if(option.containsKey("type")){
                type =option.getString("type");
            }
            if(option.containsKey("url")){
                url =option.getString("url");
            }
            if(option.containsKey("bool")){
                shareInSession =option.getBoolean("bool");
            }
            if(option.containsKey("imgUrl")){
                imgUrl=option.getString("imgUrl");
            }
            if(option.containsKey("musicUrl")){
                musicUrl=option.getString("musicUrl");
            }
            if(option.containsKey("videoUrl")){
                videoUrl=option.getString("videoUrl");
            }
            if(option.containsKey("title")){
                title=option.getString("title");
            }
            if(option.containsKey("description")){
                description=option.getString("description");
            }
            // Stored before sharing, so the share outcome, including the error below, goes through
            // the static field.
            ShareCallback=callback;
            WechatShareTool wechatShareTool=new WechatShareTool(mWXSDKInstance.getContext());
            switch (type){
                case "url":
                    shareType =0;
                    break;
                case "text":
                    shareType =1;
                    break;
                case "image":
                    shareType =2;
                    break;
                case "music":
                    shareType =3;
                    break;
                case "video":
                    shareType =4;
                    break;
            }
            // Example: type "image" maps to 2 and calls shareImage with only imgUrl and the
            // session flag; the other fields are ignored.
            switch (shareType){
                case 0:
                    wechatShareTool.shareUrl(title,description,imgUrl,url,shareInSession);break;//普通分享链接方式
                case 1:
                    wechatShareTool.shareText(description,shareInSession);break;//普通分享文字方式
                case 2:
                    wechatShareTool.shareImage(imgUrl,shareInSession);break;//普通分享图片方式
                case 3:
                    wechatShareTool.shareMusic(title,description,musicUrl,imgUrl,shareInSession);break;//普通分享音乐方式
                case 4:
                    wechatShareTool.shareVideo(title,description,videoUrl,imgUrl,shareInSession);break;//普通分享视频方式
                default:
                    // Example: type "gif" leaves shareType at -1, so the callback receives
                    // {"Code":-1,"Msg":"未设置分享类型"}.
                    ZJPay.weixinCallback(-1,"未设置分享类型",ShareCallback);
            }
        }
    }
    @JSMethod(uiThread = true)
    public void wakeUp(JSONObject option, JSCallback callback){
        if(mWXSDKInstance.getContext() instanceof Activity) {
            JSONObject json=new JSONObject();
            json.put("str",wakeupStr);
            callback.invoke(json);
            // Cleared after it is delivered, so a second call returns "" until the string is set
            // again.
            wakeupStr="";
        }
    }
    private IWXAPI wxApi;
    /**
     * The same value is used both to create the API object and to register it.
     */
    private String appId = "YOUR_WECHAT_APP_ID";//appid以及appsecret来自：微信开放平台(https://open.weixin.qq.com)->管理中心->应用详情->查看详情->开发信息
    @JSMethod(uiThread = true)
    public void WXLogin(JSONObject option, JSCallback callback) {
        if(mWXSDKInstance.getContext() instanceof Activity) {
            // WXLogin never invokes the callback itself; the login result must be delivered
            // through this static field.
            authorizeCallback=callback;

            //微信API
            wxApi = WXAPIFactory.createWXAPI(mWXSDKInstance.getContext(), appId, false);
            // Registration comes before sendReq so that the request is made under this app's id.
            wxApi.registerApp(appId);
            //授權登入
            final SendAuth.Req req = new SendAuth.Req();
            // Requests the user-info scope; the fixed state string is sent along with the request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }
}
