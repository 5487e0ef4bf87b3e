/*
 * Edits one note, or shows an existing one. With an "id" extra, initView finds the stored note
 * whose uid matches, fills both fields with its title and body, and hides the save button.
 * Otherwise a click on the button checks that both fields are filled. It then saves a new note
 * through LitePal with a fresh UUID, posts NoteSavedEvent on the default EventBus and closes the
 * screen.
 */
package tai.mengzhu.circle.activty;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.huojie.faov.aova.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import tai.mengzhu.circle.util.NoteSavedEvent;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.noteModel;

//栏目中每个笔记内容编辑界面
public class NoteFormActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.editText)
    EditText title;
    //编辑的内容主体
    @BindView(R.id.editText2)
    EditText body;
    //编辑完成
    @BindView(R.id.button)
    Button myButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noteform;
    }

    @Override
    protected void initView() {
        topBar.setTitle("笔记");
        //打开一个新的返回按钮
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        String noteid = getIntent().getStringExtra("id");
        if (noteid != null) {
            // Every stored note is loaded and scanned in order. If no uid matches, the fields stay
            // empty and the button stays visible. If several match, the last one fills the fields.
            List<noteModel> allNotes = LitePal.findAll(noteModel.class);
            for (int i = 0; i < allNotes.size(); i++) {
                noteModel model = allNotes.get(i);
                //查看note的笔记明细
                if (model.getUid().equals(noteid)) {
                    //显示编辑框的内容
                    title.setText(model.getTitle());
                    body.setText(model.getBody());
                    myButton.setVisibility(View.GONE);
                }
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The binding class also calls this for the button, through a debouncing listener.
     */
    @OnClick(R.id.button)
    public void onClick(View view) {
        //进行数据存储
        if (view.getId() == R.id.button) {
            Log.d("tag", String.valueOf(title.getText()));
            //判断内容是否完整
            if (title.getText().toString().isEmpty() || body.getText().toString().isEmpty())
                showTipDialog("请先完善笔记内容!");
            else {
                //新存储一个笔记对象
                noteModel noteModel = new noteModel();
                //设定唯一表示符，生成其中的值，来进行对每个文本的分辨
                noteModel.uid = UUID.randomUUID().toString();
                noteModel.body = body.getText().toString();
                noteModel.title = title.getText().toString();
                noteModel.save();
                // The event is posted after save() returns, so subscribers that reload from
                // LitePal see the new note.
                EventBus.getDefault().post(new NoteSavedEvent());
                finish();
            }

        }

    }

    //文件保存提示
    private void showTipDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(title);
        // A null listener means the button only dismisses the dialog.
        builder.setPositiveButton("确定", null);
        builder.show();
    }

}
