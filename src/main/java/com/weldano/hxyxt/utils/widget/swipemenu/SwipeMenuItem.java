/*
 * Immutable description of one menu entry: the three values are set once in the constructor and
 * only read afterwards through the getters.
 */
package com.weldano.hxyxt.utils.widget.swipemenu;

/**
 * 侧滑菜单的一项：文字、背景色、宽度（像素）
 */
public class SwipeMenuItem {
    private final String title;
    private final int background;
    private final int width;

    public SwipeMenuItem(String title, int background, int width) {
        this.title = title;
        this.background = background;
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public int getBackground() {
        return background;
    }

    public int getWidth() {
        return width;
    }
}
