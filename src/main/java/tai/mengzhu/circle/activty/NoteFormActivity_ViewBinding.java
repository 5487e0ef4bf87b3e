/*
 * Binds NoteFormActivity's top bar, two edit texts and save button by id inside the given root
 * view, and routes the button's clicks to the activity's onClick. The lookups throw when an id is
 * missing or has the wrong type.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huojie.faov.aova.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NoteFormActivity_ViewBinding implements Unbinder {
    @UiThread
    public NoteFormActivity_ViewBinding(NoteFormActivity that, View view) {
        that.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        that.title = Utils.findRequiredViewAsType(view, R.id.editText, "field 'title'", EditText.class);
        that.body = Utils.findRequiredViewAsType(view, R.id.editText2, "field 'body'", EditText.class);
        // One lookup of the button serves both the field and the click listener. castView then
        // checks that the view really is a Button.
        View view2 = Utils.findRequiredView(view, R.id.button, "field 'myButton' and method 'onClick'");
        that.myButton = Utils.castView(view2, R.id.button, "field 'myButton'", Button.class);
        // ButterKnife's DebouncingOnClickListener drops clicks that come in rapid succession, so a
        // double tap does not call onClick twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                that.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
