/*
 * Binds one Tab2ListAdapter view holder at several positions to check that odd and even rows
 * mirror each other. Odd rows put the title 10 dp from the left and the content 150 dp from the
 * right. Even rows use 130 dp and 15 dp. The background image depends on the position.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huojie.faov.aova.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.ad.DimenUtils;
import tai.mengzhu.circle.adapter.Tab2ListAdapter;
import tai.mengzhu.circle.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class Tab2ListAdapterTest {

    /**
     * Expected margins are given in dp and converted with DimenUtils, so the check holds at any
     * screen density.
     */
    private void assertRow(BaseViewHolder holder, int titleLeft, int contentRight, int background) {
        Context context = RuntimeEnvironment.getApplication();
        View title = holder.getView(R.id.title1);
        assertEquals(DimenUtils.dpToPx(context, titleLeft), ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).leftMargin);
        // The title's right margin must stay 0 in both layouts.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).rightMargin);
        View content = holder.getView(R.id.content);
        assertEquals(DimenUtils.dpToPx(context, contentRight), ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).rightMargin);
        assertEquals(background, shadowOf(holder.getView(R.id.bg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void evenAndOddRowsMirrorTheirLayout() {
        Tab2ListAdapter adapter = new Tab2ListAdapter(DataModel.getType());
        // The RecyclerView with a layout manager gives createViewHolder a parent to inflate the
        // rows against.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // One holder, made with position 0's view type, is reused for every bind below.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));

        adapter.bindViewHolder(holder, 1);
        assertRow(holder, 10, 150, R.mipmap.tab2_item_bg3);
        // The second type's title2 text is "Breaking".
        assertEquals("Breaking", holder.<android.widget.TextView>getView(R.id.title2).getText().toString());
        // The same holder recycled for an even row gets the even margins back.
        adapter.bindViewHolder(holder, 2);
        assertRow(holder, 130, 15, R.mipmap.tab2_item_bg2);
        // Position 4 is even too and keeps the even margins but gets another background, so the
        // background is not chosen by parity alone.
        adapter.bindViewHolder(holder, 4);
        assertRow(holder, 130, 15, R.mipmap.tab2_item_bg1);
    }
}
