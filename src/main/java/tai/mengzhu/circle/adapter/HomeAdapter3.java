/*
 * Fills home_item3 rows from DataModel items: Glide loads the image, and the title and doc text go
 * into two text views.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huojie.faov.aova.R;

import tai.mengzhu.circle.entity.DataModel;

public class HomeAdapter3 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter3() {
        super(R.layout.home_item3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        Glide.with(getContext())
                .load(dataModel.image)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));

        // Both texts are set on every bind, so a recycled row never keeps the previous item's
        // title or content.
        baseViewHolder.setText(R.id.title, dataModel.getTitle());
        baseViewHolder.setText(R.id.content, dataModel.doc);
    }

}
