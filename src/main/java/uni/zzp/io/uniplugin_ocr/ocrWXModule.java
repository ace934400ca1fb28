/*
 * Bridges the OCR SDK's ID-card recognition to Weex JavaScript, and every reply to JavaScript is a
 * JSON object with "Code" set to 1 on success or -1 on failure. ocrInit gets an access token,
 * idCardInit loads the native quality-control model, and idCardCamera opens the SDK camera
 * activity for one card side. Because the photo arrives later through onActivityResult,
 * idCardCamera keeps its callback in the static idCardCallback. onActivityResult then passes the
 * saved image to recIDCard, which sends the recognized fields to that stored callback.
 * idCardRelease and destroy free the native helper.
 */
package uni.zzp.io.uniplugin_ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;

public class ocrWXModule extends WXSDKEngine.DestroyableModule {
    /**
     * onActivityResult matches this code to find photos taken by the camera activity, then reads
     * the file back from the fixed save path.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * onActivityResult maps this code, and the one below, to the "front" and "back" sides and
     * resolves the image from the result intent's URI.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    private boolean hasGotToken = false;
    /**
     * Holds the callback from the most recent idCardCamera call, so recIDCard can answer after the
     * activity returns. Being static, it is shared by all module instances, and a newer call
     * replaces an older one.
     */
    public static JSCallback idCardCallback;

    @JSMethod(uiThread = true)
    public void ocrInit(JSONObject options, JSCallback callback) {
        // When the Weex context is not an Activity, nothing happens and the callback is never
        // invoked.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            Activity context = (Activity) mWXSDKInstance.getContext();
            initAccessTokenWithAkSk(context, callback);
        }
    }

    private void initAccessTokenWithAkSk(Activity context, JSCallback jsCallback) {
        // Token retrieval is asynchronous, and exactly one listener method fires. Success sends
        // Code 1 with the token in "Msg"; failure sends Code -1 with the error message.
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                JSONObject resultJS = new JSONObject();
                resultJS.put("Code", 1);
                resultJS.put("Msg", token);
                jsCallback.invoke(resultJS);
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                JSONObject resultJS = new JSONObject();
                resultJS.put("Code", -1);
                resultJS.put("Msg", error.getMessage());
                jsCallback.invoke(resultJS);
            }
        }, "aip.license", context);
    }
    @JSMethod(uiThread = true)
    public void idCardInit(JSCallback jsCallback) {
        // This callback is invoked only on failure, so a successful init produces no reply to
        // JavaScript.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            Activity context = (Activity) mWXSDKInstance.getContext();
            CameraNativeHelper.init(context, OCR.getInstance(context).getLicense(),
                    new CameraNativeHelper.CameraNativeInitCallback() {
                        @Override
                        public void onError(int errorCode, Throwable e) {
                            String msg;
                            // Codes 10, 11 and 12 get fixed messages; any other code is sent as
                            // its decimal text, for example 13 becomes "13".
                            switch (errorCode) {
                                case 10:
                                    msg = "加载so失败，请确保apk中存在ui部分的so";
                                    break;
                                case 11:
                                    msg = "授权本地质量控制token获取失败";
                                    break;
                                case 12:
                                    msg = "本地质量控制";
                                    break;
                                default:
                                    msg = String.valueOf(errorCode);
                            }
                            JSONObject resultJS = new JSONObject();
                            resultJS.put("Code", -1);
                            resultJS.put("Msg", msg);
                            jsCallback.invoke(resultJS);
                        }
                    });
        }
    }
    @JSMethod(uiThread = true)
    public void idCardRelease() {
        // This is the same release that destroy performs, so JavaScript can free the native model
        // early.
        CameraNativeHelper.release();
    }
    @JSMethod(uiThread = true)
    public void idCardCamera(JSONObject options, JSCallback callback) {
        if (mWXSDKInstance.getContext() instanceof Activity) {
            Activity context = (Activity) mWXSDKInstance.getContext();
            // When "front" is absent, the back side is shot.
            boolean front = false;
            if (options.containsKey("front")) {
                front = options.getBoolean("front");
            }
            // The callback must be stored before the activity starts, because the result comes
            // back through onActivityResult rather than here.
            idCardCallback = callback;
            if (front) {
                // 身份证正面拍摄
                Intent intent = new Intent(context, CameraActivity.class);
                // This path must be the one onActivityResult reads back from FileUtil.getSaveFile;
                // otherwise recognition would read a different file.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(WXEnvironment.getApplication()).getAbsolutePath());
                // 启用本地质量控制，模型由 idCardInit / idCardRelease 手动初始化和释放
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("nativeEnableManual",
                        true);
                // onActivityResult reads "contentType" from the result intent to choose between
                // "front" and "back" recognition.
                intent.putExtra("contentType", "IDCardFront");

                context.startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } else {
                // 身份证反面拍摄
                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(WXEnvironment.getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("nativeEnableManual",
                        true);
                intent.putExtra("contentType", "IDCardBack");
                context.startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        }
    }
    /**
     * Resolves a content URI to a file path by reading the "_data" column of the first row of the
     * query. When the resolver returns no cursor, the URI's own path is used instead.
     */
    private  String getRealPathFromURI(Uri uri) {
        Cursor cursor = mWXSDKInstance.getContext().getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex("_data");
            String result = cursor.getString(column_index);
            cursor.close();
            return result;
        }

    }

    /**
     * 识别身份证
     */
    private void recIDCard(String idCardSide, String filePath) {
        // The request sends the image file with automatic orientation detection and compression
        // quality 20.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));

        // 设置身份证正反面
        param.setIdCardSide(idCardSide);

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量
        param.setImageQuality(20);
        // A single JSON object is shared by whichever listener method fires, and it is filled and
        // sent once.
        JSONObject resultJS = new JSONObject();
        OCR.getInstance(mWXSDKInstance.getContext()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result is reported as Code -1 with a fixed message, while errors from the
                // SDK pass on its message text.
                if (result != null) {
                    resultJS.put("Code", 1);
                    resultJS.put("filePath", "file://"+filePath);
                    // The field set follows the side reported in the result, not the side
                    // requested. "front" yields six fields and any other value yields three, and a
                    // missing field becomes an empty string so every key is always present.
                    if (result.getIdCardSide().equals("front")) {
                        String address = "";
                        if (result.getAddress() != null) {
                            address = result.getAddress().getWords(); //地址
                        }
                        String idNumber = "";
                        if (result.getIdNumber() != null) {
                            idNumber = result.getIdNumber().getWords(); //身份证号
                        }
                        String birthday = "";
                        if (result.getBirthday() != null) {
                            birthday = result.getBirthday().getWords(); //出生日期
                        }
                        String name = "";
                        if (result.getName() != null) {
                            name = result.getName().getWords(); //姓名
                        }
                        String gender = "";
                        if (result.getGender() != null) {
                            gender = result.getGender().getWords(); //性别
                        }
                        String ethnic = "";
                        if (result.getEthnic() != null) {
                            ethnic = result.getEthnic().getWords(); //民族
                        }
                        resultJS.put("address", address);
                        resultJS.put("idNumber", idNumber);
                        resultJS.put("birthday", birthday);
                        resultJS.put("name", name);
                        resultJS.put("gender", gender);
                        resultJS.put("ethnic", ethnic);
                    } else {
                        String issueAuthority = "";
                        if (result.getIssueAuthority() != null) {
                            issueAuthority = result.getIssueAuthority().getWords(); //发证机关
                        }
                        String signDate = "";
                        if (result.getSignDate() != null) {
                            signDate = result.getSignDate().getWords(); //签发日期
                        }
                        String expiryDate = "";
                        if (result.getExpiryDate() != null) {
                            expiryDate = result.getExpiryDate().getWords(); //失效日期
                        }
                        resultJS.put("issueAuthority", issueAuthority);
                        resultJS.put("signDate", signDate);
                        resultJS.put("expiryDate", expiryDate);
                    }
                    // The reply goes to the callback saved by the latest idCardCamera call.
                    idCardCallback.invoke(resultJS);
                }else {
                    resultJS.put("Code", -1);
                    resultJS.put("Msg", "未获取到数据");
                    idCardCallback.invoke(resultJS);
                }
            }

            @Override
            public void onError(OCRError error) {
                resultJS.put("Code", -1);
                resultJS.put("Msg", error.getMessage());
                idCardCallback.invoke(resultJS);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns here without invoking any callback.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            Uri uri =  data.getData();
            // Gallery picks take their path from the URI in the result data.
            recIDCard("front", getRealPathFromURI(uri));
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            Uri uri =  data.getData();
            recIDCard("back", getRealPathFromURI(uri));
        }
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                Context context = mWXSDKInstance.getContext();
                String filePath = FileUtil.getSaveFile(context).getAbsolutePath();
                // An empty or unrecognized contentType skips recognition, and no callback is
                // invoked.
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {
        // Frees the native quality-control model when the module is torn down.
        CameraNativeHelper.release();
    }
}
