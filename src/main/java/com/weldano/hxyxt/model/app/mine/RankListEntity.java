/*
 * One row of the points ranking: rank position, image, name and total points, read through getters
 * only.
 */
package com.weldano.hxyxt.model.app.mine;

/**
 * 积分排名
 */
public class RankListEntity {

    private int ranking;
    private String img;
    private String name;
    private int totalIntegral;

    public int getRanking() {
        return ranking;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }
}
