/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent hand the launching intent to
 * the IWXAPI, which calls back onReq for requests sent from WeChat and onResp for results of calls
 * this app made. Sign-in results become a JSON object with Code and Msg passed to
 * ZJPayWXModule.authorizeCallback. Share results are mapped to a code and message for
 * ZJPay.weixinCallback with ZJPayWXModule.ShareCallback. Show-message requests relaunch the app's
 * own launch activity carrying the message's extInfo, also kept in ZJPayWXModule.wakeupStr. Each
 * handler ends by finishing the activity.
 */
package uni.zzp.io.uniplugin_zjpay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import uni.zzp.io.uniplugin_zjpay.ZJPay;
import uni.zzp.io.uniplugin_zjpay.ZJPayWXModule;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static String TAG = "MicroMsg.WXEntryActivity";
		
	    private IWXAPI api;
	    
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        try {
	            // The API built here is reused by onNewIntent; errors from creating it or handling
	            // the intent are only printed, and no callback is sent.
	            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
	            //收到自己的信息
	            Intent intent = this.getIntent();
	            api.handleIntent(intent, this);
	        }catch (Exception e){
	            e.printStackTrace();
	        }
	  }
	    //APP进程已启动，收到回调，调用到onNewIntent（）
	    @Override
	    protected void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
	        // Replacing the stored intent makes later getIntent calls return this newer callback
	        // rather than the one that first started the activity.
	        setIntent(intent);
	        api.handleIntent(intent, this);
	    }

	   //第三方app接受到用户微信发给他的消息
	    @Override
	    public void onReq(BaseReq req) {
	        // Only show-message requests are acted on; any other request type just closes the
	        // activity.
	        switch (req.getType()) {
	            //微信展示消息请求 (4)
	            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
	                goToShowMsg((ShowMessageFromWX.Req) req);
	                break;
	            default:
	                break;
	        }
	        finish();
	    }
	   //其此第三方app调用了微信的Api之后微信给的返回
	    @Override
	    public void onResp(BaseResp resp) {
	        // Sign-in codes: cancel gives 0, success gives 1 plus authorizeCode, denial and any
	        // other error give -1.
	        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
	        	//授权
	        	JSONObject json = new JSONObject();
			    switch (resp.errCode) {
			        case BaseResp.ErrCode.ERR_USER_CANCEL:
			            json.put("Code", 0);
			            json.put("Msg", "授权取消");
			            break;
			        case BaseResp.ErrCode.ERR_OK:
			            // This cast relies on sign-in responses being SendAuth.Resp.
			            json.put("authorizeCode", ((SendAuth.Resp) resp).code);
			            //允许
			            json.put("Code", 1);
			            json.put("Msg", "授权成功");
			            break;
			        case BaseResp.ErrCode.ERR_AUTH_DENIED:
			            //拒绝授权
			            json.put("Code", -1);
			            json.put("Msg", "授权拒绝");
			            break;
			        default:
			            json.put("Code", -1);
			            json.put("Msg", "授权失败");
			            break;
			    }
			    // Called once for every sign-in result; for example a denied login delivers Code
			    // -1 with the refusal message.
			    ZJPayWXModule.authorizeCallback.invoke(json);
	        }else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
	        	//支付 --- 支付成功回跳
	        	/**
	        	*错误码       	描述  		解决方案
	        	*-1    	错误				可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。
	        	*-2  		用户取消		无需处理。发生场景：用户不支付了，点击取消，返回APP。
	        	**
	        	*/
	        }else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
	        	//拉起小程序的回调，不做处理
	        }else if(resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
	        	// Share codes: success gives 1, user cancel gives 0, and every other result,
	        	// including unknown ones, gives -1 with its own message.
	        	switch (resp.errCode) {
		            case BaseResp.ErrCode.ERR_UNSUPPORT:
		            	ZJPay.weixinCallback(-1, "不支持错误",ZJPayWXModule.ShareCallback);
		                break;
		            case BaseResp.ErrCode.ERR_AUTH_DENIED:
		            	ZJPay.weixinCallback(-1, "认证失败",ZJPayWXModule.ShareCallback);
		                break;
		            case BaseResp.ErrCode.ERR_COMM:
		            	ZJPay.weixinCallback(-1, "一般错误",ZJPayWXModule.ShareCallback);
		                break;
		            case BaseResp.ErrCode.ERR_USER_CANCEL:
		            	ZJPay.weixinCallback(0, "用户取消",ZJPayWXModule.ShareCallback);
		                break;
		            case BaseResp.ErrCode.ERR_OK:
		    			//分享结果回跳
		            	ZJPay.weixinCallback(1, "分享成功",ZJPayWXModule.ShareCallback);
		                break;
		            case BaseResp.ErrCode.ERR_SENT_FAILED:
		            	ZJPay.weixinCallback(-1, "分享失败",ZJPayWXModule.ShareCallback);
		                break;
		            default:
		            	ZJPay.weixinCallback(-1, "未知错误",ZJPayWXModule.ShareCallback);
		                break;
		        }
	        }
	        // Pay and mini-program responses reach here without any callback and only close the
	        // activity.
	        finish();
	    }

	    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
	        // The message's extension string is what the app receives as its wake-up data.
	        WXAppExtendObject obj = (WXAppExtendObject) showReq.message.mediaObject;
	        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
	        intent.putExtra("WX_SHOW_MESSAGE", obj.extInfo);
	        // Stored statically so the module can read the value after the app comes back up.
	        ZJPayWXModule.wakeupStr = obj.extInfo;

			intent.putExtra("__launcher__", "miniProgram");
	        // Keeps the relaunched activity's task out of the recent-apps list.
	        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	        startActivity(intent);
	    }
	
}
