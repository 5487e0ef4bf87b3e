/*
 * Shows one DataModel item: the static start method puts the item into an Intent under the key the
 * caller gives, and initView reads it back. The image is loaded through Glide into the rounded
 * image view, the title is set on the top bar and doc is set on the text view.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.huojie.faov.aova.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.DataModel;

public class HomeDetailActivity extends BaseActivity {

    //使用butterknife框架进行绑定
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    //文本内容
    @BindView(R.id.doc)
    TextView doc;

    /**
     * 静态跳转方法
     */
    public static void start(Context context, DataModel dataModel, String key) {
        Intent intent = new Intent(context, HomeDetailActivity.class);
        intent.putExtra(key, dataModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.homedetail_ui;
    }

    @Override
    protected void initView() {
        //topBar内容获取和设置
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //先取model，为空时取dance
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
        RequestBuilder requestBuilder;
        // No "model" extra means the item came under "dance"; that image is requested as a bitmap,
        // while the "model" image uses Glide's default load.
        if (dataModel == null) {
            dataModel = (DataModel) getIntent().getSerializableExtra("dance");
            requestBuilder = Glide.with(this).asBitmap();
            //加载具体图片
            requestBuilder.load(dataModel.image);
        } else {
            requestBuilder = Glide.with(this).load(dataModel.image);
        }
        //确定显示图片
        requestBuilder.into(img);
        //推文的标题
        topBar.setTitle(dataModel.title);
        //推文中的文本具体内容
        doc.setText(dataModel.doc);
    }

}
