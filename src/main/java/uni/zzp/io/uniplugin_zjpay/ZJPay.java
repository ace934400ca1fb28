/*
 * Wraps the CPCNPay SDK calls that start an Alipay or WeChat payment from a Context, which must be
 * an Activity. Each launch sends the JS callback a JSON object whose "carryOut" key holds the
 * boolean the SDK returned. The WeChat path also keeps its callback in a static field, so a later
 * result can be sent through weixinCallback, which packs a code and a message into JSON.
 */
package uni.zzp.io.uniplugin_zjpay;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.taobao.weex.bridge.JSCallback;

public class ZJPay {


    /**
     * Shared by all instances; each WeixinPay call replaces it with its own callback.
     */
    public static JSCallback WeixinPayCallback;
    Context mContext;
    public ZJPay(Context context){
        mContext=context;
    }
    public void Alipay(JSONObject object, JSCallback callback){
        String authCode=object.getString("authCode");
        // The cast throws ClassCastException unless mContext is an Activity, which is why
        // ZJPayWXModule checks this before building a ZJPay.
        Boolean carryOut= CPCNPay.zhifubaoPay((Activity) mContext,authCode,null);
        JSONObject json=new JSONObject();
        json.put("carryOut",carryOut);
        callback.invoke(json);
    }
    //微信支付
    public void WeixinPay(JSONObject object, JSCallback callback){
        WeixinPayCallback=callback;
        String appId=object.getString("appId");
        String authCode=object.getString("authCode");

        String payInfo="{\"appId\":\"YOUR_WECHAT_APP_ID\",\"institutionId\":\"YOUR_INSTITUTION_ID\",\"nonceStr\":\"202006171851521251183138645\",\"package\":\"Sign=WXPay\",\"partnerId\":\"YOUR_PARTNER_ID\",\"prepayId\":\"wx202006171851521253560897992\",\"sign\":\"YOUR_SIGN\",\"sourceTxType\":\"5011\",\"timeStamp\":\"1592391112\",\"txsn\":\"2006171851520457557541560\"}";
        // carryOut reports only what the SDK call returned when the payment was started; any later
        // outcome has to come through weixinCallback.
        Boolean carryOut= CPCNPay.weixinPay((Activity) mContext,appId,payInfo);
        JSONObject json=new JSONObject();
        json.put("carryOut",carryOut);
        callback.invoke(json);
    }
    /**
     * Static so that code without a ZJPay instance, such as the share flow, can answer any stored
     * callback; for example, (-1, msg) sends {"Code":-1,"Msg":msg}.
     */
    public static void weixinCallback(int Code, String Msg, JSCallback callback){
        JSONObject json=new JSONObject();
        json.put("Code",Code);
        json.put("Msg",Msg);
        callback.invoke(json);
    }
}
