/*
 * Binds RadarChartActivity's four view fields to their layout ids and clears them again. bind
 * looks up each required id in source through the Finder and casts it into the matching field, so
 * a missing view fails the bind. unbind sets the same four fields to null so the activity no
 * longer holds those views.
 */
package com.weldano.hxyxt.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.RadarChart;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.widget.NoScrollListView;

public class RadarChartActivity$$ViewBinder<T extends RadarChartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The description string names the field in any error the Finder raises for that id.
        View view = finder.findRequiredView(source, R.id.mine_radarChart,"field 'radarChart'");
        target.radarChart = finder.castView(view ,R.id.mine_radarChart,"field 'radarChart'");
        view = finder.findRequiredView(source, R.id.lv_radar_before,"field 'lvRadarBefore'");
        target.lvRadarBefore = finder.castView(view ,R.id.lv_radar_before,"field 'lvRadarBefore'");
        view = finder.findRequiredView(source, R.id.lv_radar_after,"field 'lvRadarAfter'");
        target.lvRadarAfter = finder.castView(view ,R.id.lv_radar_after,"field 'lvRadarAfter'");
        view = finder.findRequiredView(source, R.id.rl_compare,"field 'rl_compare'");
        target.rl_compare = finder.castView(view ,R.id.rl_compare,"field 'rl_compare'");
    }

    @Override
    public void unbind(T target) {
        target.radarChart = null;
        target.lvRadarBefore = null;
        target.lvRadarAfter = null;
        target.rl_compare = null;
    }
}
