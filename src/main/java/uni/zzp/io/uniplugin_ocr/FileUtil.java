package uni.zzp.io.uniplugin_ocr;

import android.content.Context;

import java.io.File;

public class FileUtil {
    /**
     * The file the ID-card camera writes its photo to. It lies in the application's files folder,
     * so the application and any of its activities get the same file.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getApplicationContext().getFilesDir(), "pic.jpg");
    }
}
