/*
 * Binds each DataModel to a home2_item row showing only its image; the base adapter inflates the
 * layout and calls convert for every row it binds.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huojie.faov.aova.R;

import tai.mengzhu.circle.entity.DataModel;

public class Home2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Home2Adapter() {
        super(R.layout.home2_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        // Glide loads dataModel.image asynchronously and shows the launcher icon until the image
        // arrives.
        Glide.with(getContext())
                .load(dataModel.image)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));
    }

}
