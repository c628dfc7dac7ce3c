/*
 * A full-screen, centered popup base that asks a subclass for its content view, lets the subclass
 * look up its title, message and two buttons through the find hooks, and plays the subclass's
 * animation on a chosen view when shown. The constructor runs every hook before the subclass
 * constructor body runs, so a subclass field set there or in its initializer is still unset inside
 * the hooks.
 */
package com.weldano.hxyxt.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 居中弹出的对话框式弹窗：子类在 setContentView 里加载布局，构造时找出标题、消息和两个按钮；
 * 弹出时 getStartAnimViewGroup 播放 loadAnim 的动画
 */
public abstract class BaseDoubleEventPopup extends PopupWindow implements PopupPage {

    /** 确定按钮的回调 */
    public interface OnEventClickListener {
        void onEventClick(Object object);
    }

    /** 另一个按钮（取消、关闭）的回调 */
    public interface OnDoubleEventClickListener {
        void onDoubleEventClick(Object object);
    }

    protected TextView tvTitle;
    protected TextView tvMessage;
    protected Button btnEvent;
    protected Button btnDoubleEvent;
    protected OnEventClickListener eventListener;
    protected OnDoubleEventClickListener doubleEventListener;
    private final Activity mContext;
    private final View mView;

    public BaseDoubleEventPopup(Activity context) {
        super(context);
        mContext = context;
        // The content view is built first because the find hooks that follow look up their widgets
        // inside it.
        mView = setContentView(LayoutInflater.from(context));
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A translucent black background (alpha 0x80) dims the activity behind the full-screen
        // popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        findTitleByID();
        findMessageByID();
        findDoubleEventByID();
        findEventByID();
    }

    @Override
    public View getView() {
        return mView;
    }

    public Activity getContext() {
        return mContext;
    }

    public abstract void findTitleByID();

    public abstract void findMessageByID();

    public abstract void findDoubleEventByID();

    public abstract void findEventByID();

    public abstract Animation loadAnim();

    public abstract View getStartAnimViewGroup();

    /** 从中心放大弹出 */
    protected Animation getScaleAnimation() {
        // Scales from 0 to 1 on both axes around the view's own center (pivots 0.5 relative to
        // self), over 300 ms.
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }

    public void showPopupWindow() {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The animation starts after showAtLocation, on the view the subclass names, so it plays
        // on content that is already attached.
        getStartAnimViewGroup().startAnimation(loadAnim());
    }
}
