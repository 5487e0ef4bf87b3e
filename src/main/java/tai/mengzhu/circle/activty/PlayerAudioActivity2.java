/*
 * Plays one audio file described by the Intent extras "path", "title", "img" and "isDown".
 * initView sets up the top bar, shows a loading indicator and wires the seek bar and play button
 * before initPlayer creates the MediaPlayer and prepares it asynchronously. A background executor
 * posts a tick every 50 ms to a main-looper handler, which copies the playback position in
 * milliseconds into the seek bar and time label. The handler skips this while the user drags the
 * seek bar. onDestroy stops the ticks and releases the player. All view access goes through the
 * getView cache.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.huojie.faov.aova.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.quexin.pickmedialib.utils.permission.PermissionUtils;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.util.DownloadCallback;
import tai.mengzhu.circle.util.DownloadHelper;
import tai.mengzhu.circle.ad.AdActivity;

public final class PlayerAudioActivity2 extends AdActivity {
    /**
     * Null before initPlayer and after onDestroy; every use checks for null first.
     */
    private MediaPlayer mediaPlayer;
    private String title = "";
    private String imagePath = "";
    private String audioPath = "";
    /**
     * True only while a finger is on the seek bar, so ticks don't overwrite the position the user
     * is dragging to.
     */
    private boolean isSeeking;
    /**
     * Bound to the main looper, so handleMessage updates views on the UI thread even though the
     * executor's threads send the messages.
     */
    private ProgressHandler progressHandler = new ProgressHandler(Looper.getMainLooper());
    /**
     * Sends the progress ticks; shut down in onDestroy.
     */
    private ScheduledThreadPoolExecutor executor;
    /**
     * Maps view id to view. It is created on the first getView call.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom_audio;
    }

    @Override
    protected void initView() {
        // String.valueOf turns a missing extra into the text "null", so title is never null.
        this.title = String.valueOf(this.getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) this.getView(R.id.topbar_audio)).setTitle(this.title).setTextColor(Color.BLACK);
        // The download button is shown unless the caller passes isDown as false.
        if (this.getIntent().getBooleanExtra("isDown", true)) {
            ((QMUITopBarLayout) this.getView(R.id.topbar_audio)).addRightTextButton("下载", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The MANAGE_EXTERNAL_STORAGE permission is requested first, and the download
                    // starts only once it is granted.
                    PermissionUtils.request(activity, "用于保存下载语音", new PermissionUtils.Callback() {
                        @Override
                        public void onDenied() {
                            PermissionUtils.Callback.DefaultImpls.onDenied(this);
                        }

                        @Override
                        public void onGranted() {
                            DownloadHelper.download(activity, audioPath, title, new DownloadCallback() {
                                @Override
                                public void onSuccess(String targetPath) {
                                    dismissLoading();
                                    MediaUtils.scanFile(activity, targetPath);
                                    String path;
                                    // The primary storage prefix is swapped for a readable label.
                                    // For example, "/storage/emulated/0/Music/a.mp3" becomes
                                    // "内部储存/Music/a.mp3". Any other location leaves the shown path
                                    // empty.
                                    if (targetPath.startsWith("/storage/emulated/0")) {
                                        path = targetPath.replace("/storage/emulated/0", "内部储存");
                                    } else {
                                        path = "";
                                    }

                                    Log.d("TAG", "success: " + audioPath);
                                    Toast.makeText(activity, "下载成功，可在" + path + "中查看", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure() {
                                    dismissLoading();
                                }
                            });
                        }
                    }, new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"});
                }
            });
        }

        // The loading indicator stays up until onPrepared or onError dismisses it.
        this.showLoading("加载中");
        ((QMUITopBarLayout) this.getView(R.id.topbar_audio)).addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PlayerAudioActivity2.this.finish();
            }
        });
        this.initListeners();
        this.initPlayer();
    }

    private final void initListeners() {
        ((SeekBar) this.getView(R.id.sb_idiom)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, the player seeks to the bar's progress in milliseconds, and the time
                // label is updated right away instead of waiting for the next tick.
                isSeeking = false;
                MediaPlayer player = mediaPlayer;
                if (player != null) {
                    SeekBar bar = (SeekBar) getView(R.id.sb_idiom);
                    player.seekTo(bar.getProgress());
                }

                TextView timeView = (TextView) getView(R.id.tv_time1);
                SeekBar bar = (SeekBar) getView(R.id.sb_idiom);
                timeView.setText(MediaUtils.INSTANCE.formatTime(bar.getProgress()));
            }
        });
        ((QMUIAlphaImageButton) this.getView(R.id.ib_play)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Toggle: a playing player is paused and the icon switches to play. In every other
                // case the icon switches to pause and start is called.
                MediaPlayer player;
                if (mediaPlayer != null) {
                    player = mediaPlayer;
                    if (player != null && player.isPlaying()) {
                        ((QMUIAlphaImageButton) getView(R.id.ib_play)).setImageResource(R.mipmap.ic_play);
                        player = mediaPlayer;
                        if (player != null) {
                            player.pause();
                        }

                        return;
                    }
                }

                ((QMUIAlphaImageButton) getView(R.id.ib_play)).setImageResource(R.mipmap.ic_pause);
                player = mediaPlayer;
                if (player != null) {
                    player.start();
                }

            }
        });
    }

    private final void initPlayer() {
        this.imagePath = this.getIntent().getStringExtra("img");
        // The cover is loaded only when a non-empty "img" extra exists, showing the launcher icon
        // until it arrives.
        if (this.imagePath != null && this.imagePath.length() != 0) {
            RequestBuilder requestBuilder = Glide.with(this.activity).load(this.imagePath).placeholder(R.mipmap.ic_launcher);
            QMUIRadiusImageView2 cover = (QMUIRadiusImageView2) this.getView(R.id.iv_cover);
            requestBuilder.into(cover);
        }

        // Any earlier player is stopped and dropped before a new one is made.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer = null;
        }

        // Two threads run the repeating progress tick.
        this.executor = new ScheduledThreadPoolExecutor(2);
        this.mediaPlayer = new MediaPlayer();
        this.audioPath = String.valueOf(this.getIntent().getStringExtra("path"));

        try {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.setDataSource(this.audioPath);
            }

            player = this.mediaPlayer;
            if (player != null) {
                // The listeners below are set after prepareAsync. MediaPlayer delivers its
                // callbacks through the looper of the thread that created it, here the main
                // thread, which is still running this method, so they are in place before
                // onPrepared can run.
                player.prepareAsync();
            }

            player = this.mediaPlayer;
            if (player != null) {
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer it) {
                        dismissLoading();
                        // The duration in milliseconds becomes the bar's max, so bar progress and
                        // getCurrentPosition share units. For example, a three-minute clip gives a
                        // max of 180000.
                        int totalTime = it.getDuration();
                        SeekBar bar = (SeekBar) getView(R.id.sb_idiom);
                        bar.setMax(totalTime);
                        TextView totalView = (TextView) getView(R.id.tv_time2);
                        totalView.setText(MediaUtils.INSTANCE.formatTime(totalTime));
                        ((QMUIAlphaImageButton) getView(R.id.ib_play)).setImageResource(R.mipmap.ic_pause);
                        // Playback starts on its own once preparation finishes.
                        it.start();
                    }
                });
            }

            player = this.mediaPlayer;
            if (player != null) {
                // A failed preparation or playback ends the loading and shows the play icon.
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public final boolean onError(MediaPlayer it, int what, int extra) {
                        dismissLoading();
                        ((QMUIAlphaImageButton) getView(R.id.ib_play)).setImageResource(R.mipmap.ic_play);
                        Toast.makeText(activity, "音频加载失败", Toast.LENGTH_SHORT).show();
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener.
                        return true;
                    }
                });
            }

            player = this.mediaPlayer;
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer it) {
                        ((QMUIAlphaImageButton) getView(R.id.ib_play)).setImageResource(R.mipmap.ic_play);
                    }
                });
            }

            //每50毫秒刷新一次播放进度
            this.executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public final void run() {
                    progressHandler.sendEmptyMessage(0);
                }
            }, 0L, 50L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            dismissLoading();
            ((QMUIAlphaImageButton) this.getView(R.id.ib_play)).setImageResource(R.mipmap.ic_play);
            Toast.makeText(this.activity, "音频加载失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up each id with findViewById once and reuses the result. A null result is cached as
     * null, so that id is looked up again on the next call.
     */
    public View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks, then stops and releases the player and clears the field, so ticks
        // already queued find null and do nothing.
        super.onDestroy();
        if (this.executor != null) {
            this.executor.shutdownNow();
        }

        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.stop();
        }

        player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }

        this.mediaPlayer = null;
    }

    /**
     * Handles each tick. When a player exists and no drag is in progress, it copies the current
     * position into the seek bar and the formatted time label; for example, 65000 ms sets progress
     * to 65000.
     */
    private final class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mediaPlayer != null) {
                if (!isSeeking) {
                    int currentTime = mediaPlayer.getCurrentPosition();
                    SeekBar bar = (SeekBar) getView(R.id.sb_idiom);
                    bar.setProgress(currentTime);
                    TextView timeView = (TextView) getView(R.id.tv_time1);
                    timeView.setText(MediaUtils.INSTANCE.formatTime(currentTime));
                }
            }

        }

        ProgressHandler(Looper looper) {
            super(looper);
        }
    }
}
