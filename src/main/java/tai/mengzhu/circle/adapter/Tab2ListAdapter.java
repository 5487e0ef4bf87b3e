/*
 * Lays out tab2list_item rows from a supplied DataModel list in an alternating pattern. Each row's
 * position modulo four picks its background, and whether that index is even decides the title and
 * content margins. Both margins are converted from dp and rewritten on every bind, so recycled
 * rows never keep stale spacing.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huojie.faov.aova.R;

import java.util.List;

import tai.mengzhu.circle.ad.DimenUtils;
import tai.mengzhu.circle.entity.DataModel;

public class Tab2ListAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    /**
     * Four backgrounds are cycled by position, and bg3 appears at indexes 1 and 3, so every odd
     * row shares it.
     */
    private int[] backgroundResIds = new int[]{R.mipmap.tab2_item_bg1
            , R.mipmap.tab2_item_bg3
            , R.mipmap.tab2_item_bg2
            , R.mipmap.tab2_item_bg3};

    public Tab2ListAdapter(List<DataModel> data) {
        super(R.layout.tab2list_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder
            , DataModel dataModel) {


        int position = getItemPosition(dataModel);
        // Example: position 6 gives index 6 % 4 = 2, which is even, so the row gets bg2, a 130dp
        // title margin and a 15dp content margin.
        int index = position % backgroundResIds.length;

        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) baseViewHolder.findView(R.id.title1).getLayoutParams();

        if (index % 2 == 0) {
            param.leftMargin = DimenUtils.dpToPx(getContext(), 130);
            param.rightMargin = 0;

            // The params object is passed back through setLayoutParams so the view re-lays out
            // with the changed margins.
            baseViewHolder.findView(R.id.title1).setLayoutParams(param);

            ConstraintLayout.LayoutParams param2 = (ConstraintLayout.LayoutParams) baseViewHolder.findView(R.id.content).getLayoutParams();
            param2.rightMargin = DimenUtils.dpToPx(getContext(), 15);

            baseViewHolder.findView(R.id.content).setLayoutParams(param2);
        } else {
            param.leftMargin = DimenUtils.dpToPx(getContext(), 10);
            baseViewHolder.findView(R.id.title1).setLayoutParams(param);

            ConstraintLayout.LayoutParams param2 = (ConstraintLayout.LayoutParams) baseViewHolder.findView(R.id.content).getLayoutParams();
            param2.rightMargin = DimenUtils.dpToPx(getContext(), 150);
            baseViewHolder.findView(R.id.content).setLayoutParams(param2);
        }

        baseViewHolder.setBackgroundResource(R.id.bg, backgroundResIds[index]);

        baseViewHolder.setText(R.id.title1, dataModel.title);
        baseViewHolder.setText(R.id.title2, dataModel.subtitle);
        baseViewHolder.setText(R.id.content, dataModel.doc);
    }

}
