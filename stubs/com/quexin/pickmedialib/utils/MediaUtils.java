package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.Locale;

/**
 * Stand-in for com.quexin.pickmedialib's MediaUtils (not served by the registry): time text for
 * the player and a media scan of a saved file.
 */
public final class MediaUtils {
    public static final MediaUtils INSTANCE = new MediaUtils();

    // Milliseconds as "mm:ss", e.g. 185000 gives "03:05".
    public String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // Lets the media store pick up a file that was just written.
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
