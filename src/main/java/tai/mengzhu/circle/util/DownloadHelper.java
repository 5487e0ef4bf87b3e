/*
 * Makes one HTTP GET per call on a new thread and streams the body to a file in the public
 * Downloads folder. The outcome is posted back through a main-looper Handler so the callback can
 * touch views and the loading dialog.
 */
package tai.mengzhu.circle.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Downloads a file into the public Downloads directory, named after its title.
 */
public final class DownloadHelper {
    /**
     * Shows the activity's loading dialog and downloads on a background thread. The callback
     * runs on the main thread; hiding the dialog is left to it.
     */
    public static void download(BaseActivity activity, String url, String title, DownloadCallback callback) {
        activity.showLoading("下载中");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                URL source = new URL(url);
                String path = source.getPath();
                int dot = path.lastIndexOf('.');
                // The extension is kept only when the last dot lies in the last path segment. For
                // example, "/music/beat.mp3" gives ".mp3", so the title "Beat" becomes Beat.mp3,
                // while "/v1.2/song" gives "".
                String extension = dot > path.lastIndexOf('/') ? path.substring(dot) : "";
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // The result of mkdirs is ignored; if the folder cannot be made, the
                // FileOutputStream below throws and onFailure runs.
                dir.mkdirs();
                // A file of the same name that already exists is overwritten.
                File target = new File(dir, title + extension);
                HttpURLConnection connection = (HttpURLConnection) source.openConnection();
                // The input stream is opened before the file. A 404 makes getInputStream throw, so
                // it fails before the target file is created.
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                } finally {
                    // Disconnects even when the copy fails.
                    connection.disconnect();
                }
                mainHandler.post(() -> callback.onSuccess(target.getAbsolutePath()));
            } catch (Exception e) {
                // Every exception, including one from a malformed URL, ends in onFailure, and the
                // error itself is dropped.
                mainHandler.post(callback::onFailure);
            }
        }).start();
    }
}
