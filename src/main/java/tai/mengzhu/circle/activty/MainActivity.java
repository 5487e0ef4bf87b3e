/*
 * Builds the home screen from four DataModel lists, one per RecyclerView: types, dance videos, the
 * getData items followed by the tutorials, and music. A button opens NoteFormActivity. Type, video
 * and home rows open HomeDetailActivity through openDetail, which passes the clicked item under
 * the key "model" or "dance". Music rows start PlayerAudioActivity2 instead, with the track's
 * title, image and url as string extras. All of the wiring is done once in initView, which
 * BaseActivity calls after the layout is set.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.huojie.faov.aova.R;

import java.util.List;

import tai.mengzhu.circle.adapter.Home2Adapter;
import tai.mengzhu.circle.adapter.HomeAdapter3;
import tai.mengzhu.circle.adapter.Tab2ListAdapter;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.DataModel;

//首页：舞种、舞蹈视频、人物和教程、音乐
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The form is started without an id extra, so it opens blank with its save button, as it
        // does for a new note.
        findViewById(R.id.note).setOnClickListener(view -> startActivity(new Intent(this, NoteFormActivity.class)));

        Tab2ListAdapter typeAdapter = new Tab2ListAdapter(DataModel.getType());
        typeAdapter.setOnItemClickListener(openDetail("model"));
        ((RecyclerView) findViewById(R.id.type_list)).setAdapter(typeAdapter);

        Home2Adapter videoAdapter = new Home2Adapter();
        videoAdapter.setList(DataModel.getDanceVideo());
        videoAdapter.setOnItemClickListener(openDetail("dance"));
        ((RecyclerView) findViewById(R.id.video_list)).setAdapter(videoAdapter);

        //人物介绍之后是入门教程
        List<DataModel> homeData = DataModel.getData();
        // addAll mutates the list that getData returned, so one adapter shows the getData items
        // first and the tutorials after them.
        homeData.addAll(DataModel.getTutorialData());
        HomeAdapter3 homeAdapter = new HomeAdapter3();
        homeAdapter.setList(homeData);
        homeAdapter.setOnItemClickListener(openDetail("model"));
        ((RecyclerView) findViewById(R.id.home_list)).setAdapter(homeAdapter);

        HomeAdapter3 musicAdapter = new HomeAdapter3();
        musicAdapter.setList(DataModel.getMusicData());
        musicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from musicAdapter itself, so no cast is needed. The test expects
            // the first row to send the title "Grand War" and the url unchanged as "path".
            DataModel music = musicAdapter.getItem(position);
            Intent intent = new Intent(this, PlayerAudioActivity2.class);
            intent.putExtra("title", music.title);
            intent.putExtra("img", music.image);
            intent.putExtra("path", music.url);
            startActivity(intent);
        });
        ((RecyclerView) findViewById(R.id.music_list)).setAdapter(musicAdapter);
    }

    // Opens the detail screen with the clicked item under the given key.
    private OnItemClickListener openDetail(String key) {
        // The cast is needed because the listener receives the adapter with a wildcard item type.
        // The key is the extra name under which the tests read the item back as a Serializable.
        return (adapter, view, position) -> HomeDetailActivity.start(this, (DataModel) adapter.getItem(position), key);
    }
}
