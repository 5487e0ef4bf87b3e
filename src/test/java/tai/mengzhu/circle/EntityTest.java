/*
 * Runs under Robolectric so that DataModel and TimeData have an Android runtime. The tests check
 * the four dance-type lists against the video list and check the hour slots of a day.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.TimeData;

@RunWith(RobolectricTestRunner.class)
public class EntityTest {

    @Test
    public void danceTypesReadTheirAssets() {
        // Each pair gives the key passed to getDanceClassification and the title prefix its items
        // must have. The order matters, because the i-th video must match the first item of the
        // i-th type.
        String[][] types = {{"JAZZ", "爵士舞"}, {"HipHop", "嘻哈舞"}, {"Breaking", "霹雳舞"}, {"Poping", "波普舞"}};
        List<DataModel> videos = DataModel.getDanceVideo();
        assertEquals(4, videos.size());
        for (int i = 0; i < types.length; i++) {
            List<DataModel> items = DataModel.getDanceClassification(types[i][0]);
            assertEquals(2, items.size());
            for (DataModel item : items) {
                assertTrue(item.title, item.title.startsWith(types[i][1]));
                assertTrue(item.image.startsWith("http"));
                assertTrue(!item.doc.isEmpty());
            }
            assertEquals(items.get(0).title, videos.get(i).title);
        }
        // Keys are case sensitive: "jazz" matches nothing and gives an empty list, not an
        // exception.
        assertTrue(DataModel.getDanceClassification("jazz").isEmpty());
    }

    @Test
    public void dayHasSlotsFromMidnightToMidnight() {
        List<TimeData> hours = TimeData.get24Hours();
        // There are 25 slots, "00:00" through "24:00", so both midnights are included.
        assertEquals(25, hours.size());
        for (int i = 0; i < hours.size(); i++) {
            assertEquals(String.format("%02d:00", i), hours.get(i).getTime());
        }
    }
}
