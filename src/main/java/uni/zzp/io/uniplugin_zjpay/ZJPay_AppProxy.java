/*
 * Application hook for the plugin whose constructor and onCreate are empty, so it adds no startup
 * work.
 */
package uni.zzp.io.uniplugin_zjpay;

import android.app.Application;

import io.dcloud.weex.AppHookProxy;

/**
 * app 代理类
 */

public class ZJPay_AppProxy implements AppHookProxy {

	public ZJPay_AppProxy(){
	}

	@Override
	public void onCreate(Application application) {

	}

}
