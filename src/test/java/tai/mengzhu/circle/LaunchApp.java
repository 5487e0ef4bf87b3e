/*
 * Drives MainActivity through setup, then prints each of the four lists by its resource entry
 * name, followed by the titles its adapter holds. It then renders the decor view into a bitmap
 * written out as a PNG. Nothing is asserted, so the run fails only on an exception.
 */
package tai.mengzhu.circle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huojie.faov.aova.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.DataModel;

/**
 * Starts the app as its host would: `mvn -B test -Dtest=LaunchApp`. Prints each list of the
 * launcher and saves the window to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] lists = {R.id.type_list, R.id.video_list, R.id.home_list, R.id.music_list};
        for (int id : lists) {
            RecyclerView list = activity.findViewById(id);
            System.out.println(activity.getResources().getResourceEntryName(id) + ":");
            // Reads the adapter's backing data rather than the bound rows, so items scrolled off
            // screen are printed too. Every item is cast to DataModel, which all four lists hold.
            for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                System.out.println("  " + ((DataModel) item).title);
            }
        }
        View window = activity.getWindow().getDecorView();
        // The decor view has a size only after setup() has laid it out; createBitmap throws on a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launch.png");
    }
}
