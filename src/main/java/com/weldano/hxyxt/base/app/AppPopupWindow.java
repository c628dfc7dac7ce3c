/*
 * Shows a bottom popup with a message, two buttons and an optional share text box, and routes the
 * taps. Each show method only picks the texts for the shared show helper, which inflates a fresh
 * view every time. A tap closes the popup and goes to the OnClickPopupListener if one is set.
 * Without a listener, and only after showCameraPopup, the popup itself starts the album or the
 * camera on the stored activity.
 */
package com.weldano.hxyxt.base.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldano.hxyxt.R;

/**
 * 应用内弹出框：确认、收藏、分享、选择图片。点取消或确定先关闭弹框，再交给 OnClickPopupListener。
 */
public class AppPopupWindow extends PopupWindow implements View.OnClickListener {

    /** 拍照与相册的请求码 */
    public static final int REQUEST_ALBUM = 101;
    /**
     * Both codes are used when the popup starts the album or the camera itself;
     * AskQuestionActivity also matches REQUEST_CAMERA in its onActivityResult.
     */
    public static final int REQUEST_CAMERA = 102;

    public interface OnClickPopupListener {
        void onCancelClick(View v);

        void onSureClick(View v, String... params);
    }

    private OnClickPopupListener mListener;
    private Activity mActivity;
    private EditText mEtShare;

    public AppPopupWindow() {
        // Full width and content height; it is focusable so the share box can take typing, and it
        // gets a transparent background so no frame is drawn.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setListener(OnClickPopupListener listener) {
        mListener = listener;
    }

    public void showJudgePopupContent(Window window, int contentId) {
        // Resolves the string with the window's context, then shows it with the cancel and sure
        // labels.
        showJudgePopupContent(window, window.getContext().getString(contentId));
    }

    public void showJudgePopupContent(Window window, CharSequence content) {
        show(window.getDecorView(), content, R.string.popup_cancel, R.string.popup_sure, false);
    }

    public void showJudgePopupCollect(Window window) {
        show(window.getDecorView(), window.getContext().getString(R.string.popup_collect_content),
                R.string.popup_cancel, R.string.popup_collect_tag, false);
    }

    public void showJudgePopupShare(Window window, String title, String url) {
        // The title becomes the message and the share box is shown; what is typed comes back as
        // the sure click's extra.
        show(window.getDecorView(), title, R.string.popup_cancel, R.string.popup_share, true);
    }

    /** 取消按钮拍照，确定按钮从相册选择 */
    public void showSelectPopup(Activity activity) {
        show(activity.getWindow().getDecorView(), activity.getString(R.string.popup_select_pic),
                R.string.popup_camera, R.string.popup_album, false);
    }

    /** 同 showSelectPopup；没有监听时自己打开相机或相册，结果回到 activity */
    public void showCameraPopup(Activity activity) {
        // Kept only for the fallback in onClick; when a listener is set it is not used.
        mActivity = activity;
        showSelectPopup(activity);
    }

    private void show(View parent, CharSequence content, int cancelId, int sureId, boolean share) {
        // A fresh view per call resets the share box to empty and rebinds both buttons to this
        // popup.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_app, null);
        ((TextView) view.findViewById(R.id.popup_tv_content)).setText(content);
        TextView cancel = (TextView) view.findViewById(R.id.popup_tv_cancel);
        TextView sure = (TextView) view.findViewById(R.id.popup_tv_sure);
        cancel.setText(cancelId);
        sure.setText(sureId);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        mEtShare = (EditText) view.findViewById(R.id.popup_et_share);
        mEtShare.setVisibility(share ? View.VISIBLE : View.GONE);
        setContentView(view);
        // Anchored to the bottom of the parent's window at zero offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the sure button counts as cancel.
        boolean isSure = v.getId() == R.id.popup_tv_sure;
        // The popup is dismissed before dispatching, so a handler that opens another screen or
        // popup starts from a closed one.
        dismiss();
        if (mListener != null) {
            if (isSure) {
                // The share text is sent even when the box is hidden, as an empty string after a
                // fresh show.
                mListener.onSureClick(v, mEtShare.getText().toString());
            } else {
                mListener.onCancelClick(v);
            }
        } else if (mActivity != null) {
            if (isSure) {
                // Results come back to the stored activity's onActivityResult under REQUEST_ALBUM
                // or REQUEST_CAMERA.
                mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
            } else {
                mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        }
    }
}
