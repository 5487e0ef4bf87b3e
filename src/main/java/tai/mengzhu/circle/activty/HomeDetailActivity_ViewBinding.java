/*
 * Binds HomeDetailActivity's three fields by looking up the top bar, image view and text view by
 * id inside the given root view. Utils.findRequiredViewAsType throws when an id is missing or the
 * view has a different type, so the layout must contain all three.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huojie.faov.aova.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public HomeDetailActivity_ViewBinding(HomeDetailActivity homeDetailActivity2, View view) {
        homeDetailActivity2.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        homeDetailActivity2.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
        homeDetailActivity2.doc = Utils.findRequiredViewAsType(view, R.id.doc, "field 'doc'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
