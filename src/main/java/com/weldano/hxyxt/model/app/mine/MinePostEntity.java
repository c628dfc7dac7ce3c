/*
 * Pairs a position id with its display name; both are read-only through getters.
 */
package com.weldano.hxyxt.model.app.mine;

import java.io.Serializable;

/**
 * 用户的岗位
 */
public class MinePostEntity implements Serializable {

    private int positionId;
    private String positionName;

    public int getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }
}
