/*
 * Converts dp to whole pixels for the screen's density through QMUIDisplayHelper.
 */
package tai.mengzhu.circle.ad;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DimenUtils {

    public static int dpToPx(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
