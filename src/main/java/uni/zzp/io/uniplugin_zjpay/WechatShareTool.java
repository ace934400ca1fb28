/*
 * Builds WeChat share requests for five kinds of content and sends them through the one IWXAPI
 * that the constructor creates and registers. Each public share method wraps its content in a
 * WXMediaMessage and passes it to send. Link, music and video go through message(), which adds a
 * title, a description and a thumbnail. send tags the request with a transaction, picks chat or
 * timeline, and reports -1 to ZJPayWXModule.ShareCallback at once only when the SDK will not send.
 */
package uni.zzp.io.uniplugin_zjpay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taobao.weex.WXEnvironment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：把链接、文字、图片、音乐、视频发到会话（shareInSession 为 true）或朋友圈。
 * 微信的回答由 WXEntryActivity 交给 ZJPayWXModule.ShareCallback。
 */
public class WechatShareTool {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";//与 ZJPayWXModule 的 appId 相同
    /**
     * The thumbnail is scaled to exactly 150 by 150 pixels, so the aspect ratio is not kept: a
     * 300×200 picture comes out square and stretched.
     */
    private static final int THUMB_SIZE = 150;
    private IWXAPI api;

    public WechatShareTool(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        // Registration happens once, here, before any sendReq on this api.
        api.registerApp(APP_ID);
    }

    public static boolean isWXAppInstalled() {
        // Builds its own api from the application stored by WXEnvironment.setApplication, so it
        // needs no WechatShareTool instance.
        return WXAPIFactory.createWXAPI(WXEnvironment.getApplication(), APP_ID, false).isWXAppInstalled();
    }

    public void shareUrl(String title, String description, String imgUrl, String url, boolean shareInSession) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        send("webpage", message(webpage, title, description, imgUrl), shareInSession);
    }

    public void shareText(String text, boolean shareInSession) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        // The description repeats the shared text.
        msg.description = text;
        send("text", msg, shareInSession);
    }

    public void shareImage(String imgUrl, boolean shareInSession) {
        // 图片读不到时 imageData 为空，微信 SDK 拒绝发送
        Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail comes from the same decoded bitmap as the full image.
        setThumb(msg, bitmap);
        send("img", msg, shareInSession);
    }

    public void shareMusic(String title, String description, String musicUrl, String imgUrl, boolean shareInSession) {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = musicUrl;
        send("music", message(music, title, description, imgUrl), shareInSession);
    }

    public void shareVideo(String title, String description, String videoUrl, String imgUrl, boolean shareInSession) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        send("video", message(video, title, description, imgUrl), shareInSession);
    }

    private static WXMediaMessage message(WXMediaMessage.IMediaObject object, String title, String description, String imgUrl) {
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;
        setThumb(msg, BitmapFactory.decodeFile(imgUrl));
        return msg;
    }

    //缩略图：imgUrl 是可读的本地图片时才设置
    private static void setThumb(WXMediaMessage msg, Bitmap bitmap) {
        if (bitmap != null) {
            // The filter flag smooths the downscale. The source bitmap is kept as it is for the
            // message body.
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
    }

    private void send(String type, WXMediaMessage msg, boolean shareInSession) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the current milliseconds, for example "img" plus
        // the timestamp digits. Two sends of the same type in the same millisecond get the same
        // transaction.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // true picks the chat (WXSceneSession) and false picks the timeline (WXSceneTimeline).
        req.scene = shareInSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // When sendReq succeeds nothing is reported here. The result arrives later, from WeChat.
        if (!api.sendReq(req)) {
            ZJPay.weixinCallback(-1, "分享请求发送失败", ZJPayWXModule.ShareCallback);
        }
    }
}
