/*
 * Outcome of DownloadHelper.download, delivered on the main thread: either the saved file's
 * absolute path or a failure.
 */
package tai.mengzhu.circle.util;

public interface DownloadCallback {

    void onSuccess(String targetPath);

    void onFailure();
}
