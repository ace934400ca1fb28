/*
 * Application hook whose onCreate does nothing, so registering it adds no startup work.
 */
package uni.zzp.io.uniplugin_zjpay;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.dcloud.weex.AppHookProxy;

/**
 * app 代理类
 */

public class ZJPay_AppProxy implements AppHookProxy {

	private IWXAPI api;

	public ZJPay_AppProxy(){
	}

	@Override
	public void onCreate(Application application) {

	}

}
