/*
 * Carries one MineSkillEntity as the radar map data, returned unchanged by getRadarMapData.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.mine.MineSkillEntity;

/**
 * 能力地图
 */
public class RadarMapApiResponse extends ApiResponse {

    private MineSkillEntity radarMapData;

    public MineSkillEntity getRadarMapData() {
        return radarMapData;
    }
}
