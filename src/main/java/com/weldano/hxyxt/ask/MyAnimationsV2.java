/*
 * Animates the children of a menu ViewGroup in and out from one shared offset. initOffset converts
 * dp to pixels once. startAnimationsIn makes each child visible and transparent at the offset,
 * then slides it home. startAnimationsOut slides it back, fades it out and hides it at the end.
 */
package com.weldano.hxyxt.ask;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 问答列表的分类菜单动画：菜单里的按钮从右下方的开关处移入、淡入，收起时移回、淡出后隐藏。
 */
public class MyAnimationsV2 {

    /** 按钮移入的起点离它的位置向右、向下的距离（px） */
    private static int xOffset, yOffset;

    /**
     * @param x 向右的距离（dp）
     * @param y 向下的距离（dp）
     */
    public static void initOffset(Activity activity, int x, int y) {
        float density = activity.getResources().getDisplayMetrics().density;
        // The value is truncated to whole pixels, e.g. 40 dp at density 3 gives 120 px; until this
        // runs both offsets are 0 and the children only fade.
        xOffset = (int) (x * density);
        yOffset = (int) (y * density);
    }

    /** 展开：每个按钮显示出来，从起点移到原位 */
    public static void startAnimationsIn(ViewGroup viewGroup, int durationMillis) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setVisibility(View.VISIBLE);
            // The start state is set before animating, so each opening starts from the offset
            // wherever a closing left the child.
            child.setTranslationX(xOffset);
            child.setTranslationY(yOffset);
            child.setAlpha(0);
            child.animate().translationX(0).translationY(0).alpha(1).setDuration(durationMillis);
        }
    }

    /** 收起：每个按钮移回起点，动画结束后隐藏，不再接收点击 */
    public static void startAnimationsOut(ViewGroup viewGroup, int durationMillis) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            child.animate().translationX(xOffset).translationY(yOffset).alpha(0).setDuration(durationMillis)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            child.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }
}
