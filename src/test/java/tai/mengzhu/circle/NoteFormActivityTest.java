/*
 * Drives NoteFormActivity in its two modes. With no id it is a blank form: the button stores the
 * note through LitePal, posts a NoteSavedEvent on EventBus and finishes. With an id it loads that
 * saved note and hides the button. An empty body is refused with a dialog, and an unknown id falls
 * back to the blank form.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huojie.faov.aova.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.activty.NoteFormActivity;
import tai.mengzhu.circle.entity.noteModel;
import tai.mengzhu.circle.util.NoteSavedEvent;

@RunWith(RobolectricTestRunner.class)
public class NoteFormActivityTest {

    public static class Receiver {
        final List<NoteSavedEvent> events = new ArrayList<>();

        @Subscribe
        public void onSaved(NoteSavedEvent event) {
            events.add(event);
        }
    }

    private NoteFormActivity open(String id) {
        // The id extra is put even when it is null; a null id gives the blank form for a new note.
        return Robolectric.buildActivity(NoteFormActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    private NoteFormActivity saveNote(String title, String body) {
        NoteFormActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.editText)).setText(title);
        ((EditText) activity.findViewById(R.id.editText2)).setText(body);
        activity.findViewById(R.id.button).performClick();
        // Idling runs anything the click posted to the main thread before the assertions read the
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void savesOnlyAFilledNote() {
        // A title with an empty body is refused: the message dialog appears, nothing is stored and
        // the form stays open.
        NoteFormActivity empty = saveNote("标题", "");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("请先完善笔记内容!", message.getText().toString());
        // Relies on each test starting with no stored notes.
        assertTrue(LitePal.findAll(noteModel.class).isEmpty());
        assertEquals(false, empty.isFinishing());

        Receiver receiver = new Receiver();
        // The receiver is registered only after the refused save, so the count of 1 covers the
        // successful save alone. Unregistering in finally keeps it off the shared default bus for
        // other tests.
        EventBus.getDefault().register(receiver);
        try {
            NoteFormActivity activity = saveNote("第一课", "先练律动");
            List<noteModel> notes = LitePal.findAll(noteModel.class);
            assertEquals(1, notes.size());
            assertEquals("第一课", notes.get(0).getTitle());
            assertEquals("先练律动", notes.get(0).getBody());
            assertEquals(1, receiver.events.size());
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    @Test
    public void showsASavedNoteByItsId() {
        saveNote("第一课", "先练律动");
        // The test never types a uid, so the form must assign one on save; that uid is the id the
        // form looks notes up by.
        String uid = LitePal.findAll(noteModel.class).get(0).getUid();

        NoteFormActivity activity = open(uid);
        assertEquals("第一课", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
        assertEquals("先练律动", ((EditText) activity.findViewById(R.id.editText2)).getText().toString());
        // An existing note is shown without the save button.
        assertEquals(View.GONE, activity.findViewById(R.id.button).getVisibility());

        // An id with no stored note gives the blank form with its button, not an error.
        NoteFormActivity unknown = open("no-such-note");
        assertEquals("", ((EditText) unknown.findViewById(R.id.editText)).getText().toString());
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.button).getVisibility());
        // The back item of the QMUI top bar finishes the form.
        unknown.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(unknown.isFinishing());
    }
}
