/*
 * Plays the host in one Robolectric run. start sets the WXEnvironment application, registers Page
 * as the launcher and wraps a running Page in a WXSDKInstance. run then builds each hook and
 * module by reflection, keyed by its registry name. Each line of the calls file does one of three
 * things: it hands an activity result to every module, delivers a WeChat message through
 * WXEntryActivity, or invokes a @JSMethod. After each command, run prints every activity started
 * on the application. The tests reuse start and fromWeChat.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.dcloud.weex.AppHookProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import uni.zzp.io.uniplugin_zjpay.wxapi.WXEntryActivity;

/**
 * The example: plays the uni-app host, which is not served, under Robolectric. It registers the
 * plug-ins from dcloud_uniplugins.json, runs the calls in the file named by -Dcalls and prints
 * each callback. Not a test: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppHost {
    /** The app's own launcher screen, the page the modules live on. */
    public static class Page extends Activity {
    }

    /** The device's gallery: each picked image's file path, in column _data. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {"/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The LinkedHashMap keeps registry order, so "result" reaches modules in the order the JSON
     * lists them. A repeated name replaces the earlier module.
     */
    private final Map<String, WXModule> modules = new LinkedHashMap<>();

    @Test
    public void run() throws Exception {
        WXSDKInstance instance = start(app);
        Robolectric.setupContentProvider(Gallery.class, "media");

        // The path is relative to the working directory, so run this from the project root.
        JSONObject registry = JSON.parseObject(Files.readString(Paths.get("src/main/assets/dcloud_uniplugins.json")));
        for (JSONObject plugin : registry.getJSONArray("nativePlugins").toJavaList(JSONObject.class)) {
            // hooksClass is optional. When present, the hook's onCreate runs before that plug-in's
            // modules are created.
            if (plugin.containsKey("hooksClass")) {
                ((AppHookProxy) newInstance(plugin.getString("hooksClass"))).onCreate(app);
            }
            for (JSONObject module : plugin.getJSONArray("plugins").toJavaList(JSONObject.class)) {
                // Each class named in the registry needs a public no-argument constructor.
                WXModule created = (WXModule) newInstance(module.getString("class"));
                created.mWXSDKInstance = instance;
                modules.put(module.getString("name"), created);
            }
        }
        // The -Dcalls property must name the calls file.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped. The first word is the command and
            // the trimmed remainder is its argument, or "".
            if (!line.isEmpty() && !line.startsWith("#")) {
                String[] words = line.split(" ", 2);
                run(words[0], words.length > 1 ? words[1].trim() : "");
            }
        }
    }

    private void run(String command, String rest) throws Exception {
        if (command.equals("result")) {
            // The form is "result requestCode resultCode [json]". For example, "result 10 -1
            // {"pay_result":"success"}" gives request 10, RESULT_OK and an Intent with extra
            // pay_result=success. Without the JSON part, data stays null.
            String[] parts = rest.split(" ", 3);
            Intent data = null;
            if (parts.length == 3) {
                data = new Intent();
                for (Map.Entry<String, Object> extra : JSON.parseObject(parts[2]).entrySet()) {
                    // The key "data" becomes the Intent's URI. Every other value is stored as a
                    // string extra, so 5 arrives as "5".
                    if (extra.getKey().equals("data")) {
                        data.setData(Uri.parse(String.valueOf(extra.getValue())));
                    } else {
                        data.putExtra(extra.getKey(), String.valueOf(extra.getValue()));
                    }
                }
            }
            for (WXModule module : modules.values()) {
                module.onActivityResult(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), data);
            }
        } else if (command.equals("wechat")) {
            // "show ..." sends a ShowMessageFromWX request, "auth code [authCode]" sends a
            // SendAuth response, and any other first word sends a SendMessageToWX response with
            // the given error code.
            String[] parts = rest.split(" ", 3);
            Bundle bundle = new Bundle();
            if (parts[0].equals("show")) {
                ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
                // substring(5) drops "show ", so the ext info may contain spaces: "show page=/a b"
                // gives "page=/a b".
                req.message = new WXMediaMessage(new WXAppExtendObject(rest.substring(5), (String) null));
                req.toBundle(bundle);
            } else {
                BaseResp resp = parts[0].equals("auth") ? new SendAuth.Resp() : new SendMessageToWX.Resp();
                resp.errCode = Integer.parseInt(parts[1]);
                // The auth code is set only for auth responses that have a third word.
                if (resp instanceof SendAuth.Resp && parts.length == 3) {
                    ((SendAuth.Resp) resp).code = parts[2];
                }
                resp.toBundle(bundle);
            }
            fromWeChat(app, bundle);
        } else {
            // The command must be name.method, with a name from the registry.
            String[] name = command.split("\\.", 2);
            WXModule module = modules.get(name[0]);
            for (Method method : module.getClass().getMethods()) {
                // Every public @JSMethod with that name is invoked, so overloads all run.
                if (method.getName().equals(name[1]) && method.isAnnotationPresent(JSMethod.class)) {
                    Object[] params = new Object[method.getParameterCount()];
                    for (int i = 0; i < params.length; i++) {
                        // A JSCallback parameter prints "command -> result", with JSONObject
                        // results written as JSON. Every other parameter gets the parsed argument,
                        // or an empty JSONObject.
                        params[i] = method.getParameterTypes()[i] == JSCallback.class
                                ? (JSCallback) result -> System.out.println(command + " -> "
                                        + (result instanceof JSONObject ? JSON.toJSONString(result) : result))
                                : rest.isEmpty() ? new JSONObject() : JSON.parseObject(rest);
                    }
                    method.invoke(module, params);
                }
            }
        }
        // Drains every activity started on the application. Extras are printed sorted by key, and
        // a 20-byte array prints as "20 bytes".
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            Map<String, Object> extras = new TreeMap<>();
            if (started.getExtras() != null) {
                for (String key : started.getExtras().keySet()) {
                    Object value = started.getExtras().get(key);
                    extras.put(key, value instanceof byte[] ? ((byte[]) value).length + " bytes" : value);
                }
            }
            System.out.println("started " + (started.getComponent() != null
                    ? started.getComponent().getClassName() : started.getAction()) + " " + JSON.toJSONString(extras));
        }
    }

    /** The host's start: the application for WXEnvironment, the app's launcher, and a page to hold modules. */
    public static WXSDKInstance start(Application app) throws Exception {
        // This comes first so that code reading WXEntryActivity's or WechatShareTool's
        // WXEnvironment.getApplication() sees this application.
        WXEnvironment.setApplication(app);
        ComponentName launcher = new ComponentName(app, Page.class);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        // After these steps the package manager lists Page as the app's MAIN/LAUNCHER activity.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        // setup() takes Page through create, start and resume before it becomes the instance's
        // context.
        return new WXSDKInstance(Robolectric.buildActivity(Page.class).setup().get());
    }

    /** WeChat's answer or request, in the Intent WeChat sends to the app's WXEntryActivity. */
    public static void fromWeChat(Application app, Bundle bundle) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // The SDK's MMessageActV2.send starts an activity in targetPkgName carrying the bundle,
        // the way WeChat answers an app.
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        // Takes the Intent that send just started, then adds wx_token_key before WXEntryActivity
        // reads it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup() runs WXEntryActivity's lifecycle at once, so the module's callback has fired
        // when this returns.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    private static Object newInstance(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
