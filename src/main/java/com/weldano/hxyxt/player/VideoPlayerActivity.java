/*
 * Plays a local file path or network URL in the platform VideoView with a MediaController.
 * PlayerConfig collects the title, watermark text and scale type as intent extras and starts this
 * activity in play. initData reads them back, sets the two text views, stretches the VideoView to
 * its parent when the scale type is fitParent, and starts playback at once.
 */
package com.weldano.hxyxt.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivity;

/**
 * 视频播放：本地文件或网络地址，用 Android 的 VideoView 播放，标题在上，水印文字（logoText）在右下。
 * 由 configPlayer(context).setScaleType(..).setTitle(..).setLogoText(..).play(path) 打开。
 */
public class VideoPlayerActivity extends BaseActivity {

    /**
     * Extra keys shared by PlayerConfig and initData.
     */
    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_LOGO_TEXT = "logoText";
    private static final String EXTRA_SCALE_TYPE = "scaleType";
    /** 画面铺满父布局（VideoView 保持视频比例） */
    public static final String SCALE_TYPE_FIT_PARENT = "fitParent";

    private VideoView mVideoView;

    public static PlayerConfig configPlayer(Context context) {
        return new PlayerConfig(context);
    }

    /** 播放参数，play 时打开播放页面 */
    public static class PlayerConfig {
        /**
         * Context the player is started from; when it is not an Activity, play adds
         * FLAG_ACTIVITY_NEW_TASK.
         */
        private final Context context;
        private final Intent intent;

        PlayerConfig(Context context) {
            this.context = context;
            intent = new Intent(context, VideoPlayerActivity.class);
        }

        public PlayerConfig setScaleType(String scaleType) {
            intent.putExtra(EXTRA_SCALE_TYPE, scaleType);
            return this;
        }

        public PlayerConfig setTitle(String title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        public PlayerConfig setLogoText(String logoText) {
            intent.putExtra(EXTRA_LOGO_TEXT, logoText);
            return this;
        }

        /** path 为本地文件路径或网络地址 */
        public void play(String path) {
            intent.putExtra(EXTRA_PATH, path);
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context, such as the Application, needs
                // a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_act_video;
    }

    @Override
    public void initWidget() {
        mVideoView = (VideoView) findViewById(R.id.player_vv);
        // Gives the user play, pause and seek controls.
        mVideoView.setMediaController(new MediaController(this));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.player_tv_title)).setText(intent.getStringExtra(EXTRA_TITLE));
        ((TextView) findViewById(R.id.player_tv_logo)).setText(intent.getStringExtra(EXTRA_LOGO_TEXT));
        // Any other scale type, or none, keeps the size the layout gives the VideoView.
        if (SCALE_TYPE_FIT_PARENT.equals(intent.getStringExtra(EXTRA_SCALE_TYPE))) {
            mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // setVideoPath 同时接受文件路径与网络地址
        mVideoView.setVideoPath(intent.getStringExtra(EXTRA_PATH));
        // Playback is requested right away; VideoView begins once the media is prepared.
        mVideoView.start();
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
