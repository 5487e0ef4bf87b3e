/*
 * Gives each screen a fixed onCreate order and at most one QMUI loading dialog at a time.
 * showLoading replaces the dialog and dismissLoading clears it; DownloadHelper uses this pair.
 */
package tai.mengzhu.circle.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout from getLayoutId, binds the views with ButterKnife, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        activity = this;
        // ButterKnife.bind must follow setContentView, because it looks up views in the layout
        // just set. initView runs last so that bound fields are ready for it.
        ButterKnife.bind(this);
        initView();
    }

    //显示加载中的提示框
    public void showLoading(String word) {
        // Any older dialog is dismissed first, so repeated calls never leave one on screen with no
        // reference to it.
        dismissLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(word)
                .create();
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes a second dismissLoading do nothing.
            loadingDialog = null;
        }
    }
}
