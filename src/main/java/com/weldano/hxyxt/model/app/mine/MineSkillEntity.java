/*
 * Groups three lists for the skill map: top holds skill names wrapped in TopBean, while before and
 * after hold Float scores.
 */
package com.weldano.hxyxt.model.app.mine;

import java.util.List;

/**
 * 能力地图：技能及学习前后的得分
 */
public class MineSkillEntity {

    private List<TopBean> top;
    private List<Float> before;
    private List<Float> after;

    public List<TopBean> getTop() {
        return top;
    }

    public List<Float> getBefore() {
        return before;
    }

    public List<Float> getAfter() {
        return after;
    }

    /**
     * TopBean wraps a single name string; being a static nested class, it needs no outer instance.
     */
    public static class TopBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
