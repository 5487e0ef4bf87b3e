/*
 * Checks the launcher end to end. It confirms that rows are bound and that a click in each list
 * starts the right screen with the right extra. It also confirms that HomeDetailActivity accepts
 * the item under either key and closes from its right top-bar button.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huojie.faov.aova.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.HomeDetailActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.PlayerAudioActivity2;
import tai.mengzhu.circle.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * getChildAt counts attached views, not adapter positions, so it matches the position only
     * while the list has not scrolled.
     */
    private View row(MainActivity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }

    @Test
    public void launcherShowsRowsAndOpensThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup so the lists have laid out their rows before
        // getChildAt is called.
        shadowOf(Looper.getMainLooper()).idle();
        View typeRow = row(activity, R.id.type_list, 0);
        // The expected title is the first entry of DataModel.getType, bound into title1.
        assertEquals("嘻哈舞", ((TextView) typeRow.findViewById(R.id.title1)).getText().toString());

        typeRow.performClick();
        // getNextStartedActivity consumes the intent it returns, so each later click is checked
        // against its own start.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("嘻哈舞", ((DataModel) detail.getSerializableExtra("model")).title);

        row(activity, R.id.video_list, 0).performClick();
        // Video rows pass their item under "dance" rather than "model".
        assertEquals("爵士舞：基本律动", ((DataModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("dance")).title);

        row(activity, R.id.music_list, 0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerAudioActivity2.class.getName(), player.getComponent().getClassName());
        assertEquals("Grand War", player.getStringExtra("title"));
        // The url goes to the player unchanged as the "path" extra.
        assertEquals("http://downsc.chinaz.net/Files/DownLoad/sound1/202212/y1409.mp3", player.getStringExtra("path"));
    }

    @Test
    public void detailShowsEitherKeyAndCloses() {
        // Both keys carry the same first type, so the detail screen must read whichever extra is
        // present and show the same title and doc.
        for (String key : new String[]{"model", "dance"}) {
            DataModel model = DataModel.getType().get(0);
            Intent intent = new Intent().putExtra(key, model);
            HomeDetailActivity activity = Robolectric.buildActivity(HomeDetailActivity.class, intent).setup().get();
            QMUITopBarLayout topBar = activity.findViewById(R.id.topbar);
            assertEquals(model.title, topBar.getTitleView().getText().toString());
            assertEquals(model.doc, ((TextView) activity.findViewById(R.id.doc)).getText().toString());

            // isFinishing is true as soon as the button's click has finished the screen.
            activity.findViewById(R.id.topbar_right_btn).performClick();
            assertEquals(true, activity.isFinishing());
        }
    }
}
