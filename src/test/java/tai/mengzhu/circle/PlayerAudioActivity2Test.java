/*
 * Tests PlayerAudioActivity2 against Robolectric's ShadowMediaPlayer, which plays nothing and
 * follows the media info registered per source. start builds the activity from the extras
 * MainActivity sends, plus isDown, and idles the main looper so that preparation callbacks land.
 * play registers a 185000 ms track first. The tests cover the play and pause icon, seeking, the
 * end of the track, and the progress ticks stopping on destroy. They also cover the dialog and
 * toast on failed loads, and downloads, which run only once storage permission is held and are
 * served by a local HttpServer.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.huojie.faov.aova.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import tai.mengzhu.circle.activty.PlayerAudioActivity2;

@RunWith(RobolectricTestRunner.class)
public class PlayerAudioActivity2Test {

    private ActivityController<PlayerAudioActivity2> start(String path, boolean isDown) {
        // "img" is empty. isDown decides whether the top bar has a download button: with false the
        // first test finds none.
        Intent intent = new Intent().putExtra("title", "Beat").putExtra("img", "").putExtra("path", path).putExtra("isDown", isDown);
        ActivityController<PlayerAudioActivity2> controller = Robolectric.buildActivity(PlayerAudioActivity2.class, intent).setup();
        // ShadowMediaPlayer reports preparation through the looper, so idling delivers it before
        // the test reads the duration.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private PlayerAudioActivity2 play(String path, boolean isDown) {
        // MediaInfo(185000, 0) makes a 185-second track that prepares without delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(185000, 0));
        return start(path, isDown).get();
    }

    private int icon(PlayerAudioActivity2 activity) {
        // Returns the mipmap the play button's drawable was made from, which is the only sign of
        // whether it is playing or paused.
        return shadowOf(((ImageView) activity.findViewById(R.id.ib_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsPausesSeeksAndEnds() throws InterruptedException {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/beat.mp3"), new ShadowMediaPlayer.MediaInfo(185000, 0));
        ActivityController<PlayerAudioActivity2> controller = start("/sdcard/beat.mp3", false);
        PlayerAudioActivity2 activity = controller.get();
        // With isDown false there is no right top-bar button at all.
        assertNull(activity.findViewById(R.id.topbar_right_btn));
        // The loading dialog shown at start has closed once the player prepared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SeekBar bar = activity.findViewById(R.id.sb_idiom);
        assertEquals(185000, bar.getMax());
        // 185000 ms is 185 s, that is 3 min 5 s, shown as "03:05"; the seek bar's max is in
        // milliseconds too.
        assertEquals("03:05", ((TextView) activity.findViewById(R.id.tv_time2)).getText().toString());
        // Playback starts on its own after preparation, so the icon offers pause.
        assertEquals(R.mipmap.ic_pause, icon(activity));

        // Each click toggles playback and swaps the icon.
        activity.findViewById(R.id.ib_play).performClick();
        assertEquals(R.mipmap.ic_play, icon(activity));
        activity.findViewById(R.id.ib_play).performClick();
        assertEquals(R.mipmap.ic_pause, icon(activity));

        // The SeekBar shadow exposes the listener. Calling start and stop tracking around
        // setProgress imitates a drag by the user.
        SeekBar.OnSeekBarChangeListener listener = ((ShadowSeekBar) Shadow.extract(bar)).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(65000);
        listener.onStopTrackingTouch(bar);
        // Dragging to 65000 ms shows "01:05" once the drag ends.
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.tv_time1)).getText().toString());

        // From 65 s, 120 s of the 185 s remain, so 125 s of looper time passes the end; on
        // completion the play icon returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        assertEquals(R.mipmap.ic_play, icon(activity));
        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());

        // Once destroyed, the progress ticks stop.
        Handler ticks = ReflectionHelpers.getField(activity, "progressHandler");
        controller.pause().stop().destroy();
        // The sleeps and the idle let any tick already queued, or posted from another thread, run
        // out before the test checks that no message 0 is still pending.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        assertFalse(ticks.hasMessages(0));
    }

    @Test
    public void failedLoadsEndTheLoading() {
        // addException makes setting this data source throw an IOException, so the load fails
        // before any preparation.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/missing.mp3"), new IOException("no such file"));
        PlayerAudioActivity2 missing = start("/sdcard/missing.mp3", false).get();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("音频加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_play, icon(missing));

        // A negative preparation delay means preparation never completes, so the dialog stays
        // until the error listener fires.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/broken.mp3"), new ShadowMediaPlayer.MediaInfo(185000, -1));
        PlayerAudioActivity2 broken = start("/sdcard/broken.mp3", false).get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The player is taken by reflection to fire its error listener the way a playback error
        // would.
        shadowOf((MediaPlayer) ReflectionHelpers.getField(broken, "mediaPlayer")).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.mipmap.ic_play, icon(broken));
        // Two toasts in all, one per failed load, so each failure path shows exactly one.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void downloadsOnlyWithPermission() throws Exception {
        // The bytes only need to match the saved file exactly.
        byte[] song = "ID3 song bytes".getBytes("UTF-8");
        AtomicInteger requests = new AtomicInteger();
        // Port 0 picks a free port. The handler counts every request and serves the song only at
        // /music/beat.mp3; every other path gets a 404, where -1 as the length means no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/music/beat.mp3");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? song.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(found ? song : new byte[0]);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The title "Beat" plus ".mp3" taken from the URL path.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Beat.mp3");
        try {
            // Without the permission, a click only requests MANAGE_EXTERNAL_STORAGE; no request
            // reaches the server and no file is written.
            PlayerAudioActivity2 denied = play(base + "/music/beat.mp3", true);
            denied.findViewById(R.id.topbar_right_btn).performClick();
            assertEquals(0, requests.get());
            assertFalse(saved.exists());
            assertEquals("android.permission.MANAGE_EXTERNAL_STORAGE", shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);

            // Granting at the application level makes later permission checks pass, so the next
            // activity's click downloads at once.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
            PlayerAudioActivity2 activity = play(base + "/music/beat.mp3", true);
            activity.findViewById(R.id.topbar_right_btn).performClick();
            // The loading dialog is already up right after the click, before the worker thread
            // finishes.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The download runs on its own thread and posts back, so the test polls until the
            // success toast appears.
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertArrayEquals(song, Files.readAllBytes(saved.toPath()));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载成功"));
            // The success path hides the dialog, which DownloadHelper leaves to its callback.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // A URL that gets a 404 still makes one request; the dialog closing shows that the
            // failure callback ran.
            PlayerAudioActivity2 failing = play(base + "/missing.mp3", true);
            failing.findViewById(R.id.topbar_right_btn).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // One request from the success and one from the 404; the denied click made none.
            assertEquals(2, requests.get());
        } finally {
            // stop(0) shuts the server down without waiting, and runs even when an assertion
            // failed.
            server.stop(0);
        }
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about 5 s in all, and idles the main looper each time so
        // callbacks posted from the worker thread run. The final assert fails the test on a
        // timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
