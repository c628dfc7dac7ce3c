/*
 * Shows a skill radar chart comparing before and after scores, plus two lists of per-skill rows.
 * initData builds both list adapters, styles the chart, draws a five-spoke zero placeholder and
 * then requests the radar map. A response with code 0 feeds the same entity to setData for the
 * chart and to setListData for the rows. initData dereferences the bound view fields, so binding
 * must already have happened. setEmptyData and setData share the chart's legend and axes, each
 * switching labels and legend off or on.
 */
package com.weldano.hxyxt.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.mine.IMineAction;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.mine.adapter.RadarChartSkillAdapter;
import com.weldano.hxyxt.model.api.RadarMapApiResponse;
import com.weldano.hxyxt.model.app.mine.MineSkillEntity;
import com.weldano.hxyxt.utils.util.DisplayUtil;
import com.weldano.hxyxt.utils.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：技能图谱
 */
public class RadarChartActivity extends BaseActivityWithTop {
    @Bind(R.id.mine_radarChart)
    RadarChart radarChart;
    @Bind(R.id.lv_radar_before)
    NoScrollListView lvRadarBefore;
    @Bind(R.id.lv_radar_after)
    NoScrollListView lvRadarAfter;
    @Bind(R.id.rl_compare)
    RelativeLayout rl_compare;
    private IMineAction mIMineAction;
    private RadarChartSkillAdapter mBeforeAdapter =null;
    private RadarChartSkillAdapter mAfterAdapter =null;
    /**
     * Row maps for the before list; setListData appends one per score and then notifies
     * mBeforeAdapter.
     */
    private List<Map<String, Object>> beforeList;
    /**
     * Row maps for the after list, filled the same way for mAfterAdapter.
     */
    private List<Map<String, Object>> afterList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_radar_chart;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.radar_skill_title);
        mIMineAction = new IMineActionImpl(this);
        beforeList = new ArrayList<>();
        mBeforeAdapter = new RadarChartSkillAdapter(this,beforeList);
        lvRadarBefore.setAdapter(mBeforeAdapter);

        afterList=new ArrayList<>();
        mAfterAdapter=new RadarChartSkillAdapter(this,afterList);
        lvRadarAfter.setAdapter(mAfterAdapter);

        // The chart is styled and given placeholder data before the request, so it is not blank
        // while waiting; the adapters exist first because the callback appends to their lists.
        initChart();
        setEmptyData();
        requestData();
    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * 请求接口
     */
    private void requestData() {
        // Only code 0 updates the screen; another code or a failure leaves the placeholder chart
        // and empty lists in place.
        mIMineAction.getRadarMap(new IApiCallbackListener<RadarMapApiResponse>() {
            @Override
            public void onSuccess(RadarMapApiResponse radarMapApiResponse) {
                if(radarMapApiResponse.getCode()==0){
                    setData(radarMapApiResponse.getRadarMapData());
                    setListData(radarMapApiResponse.getRadarMapData());
                }
            }
            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        });
    }

    private void initChart() {
        Description desc = new Description();
        // An empty description text keeps any description label from being drawn on the chart.
        desc.setText("");
        radarChart.setDescription(desc);
        radarChart.setMinimumWidth((int) getResources().getDimension(R.dimen.common_measure_184dp));
        radarChart.setMinimumHeight((int) getResources().getDimension(R.dimen.common_measure_160dp));
        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(getResources().getColor(R.color.color_333333));
        radarChart.setWebLineWidthInner(0.75f);
        radarChart.setWebColorInner(getResources().getColor(R.color.color_333333));
        radarChart.setWebAlpha(100);
        radarChart.setRotationEnabled(false);
        Legend l = radarChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    }

    /**
     * Draws the before and after data sets over the skills in top. A null entity changes nothing.
     * An empty or missing top, or missing scores, fall back to the five-spoke placeholder.
     */
    private void setData(MineSkillEntity radarMapData) {
        if(radarMapData==null){
            return;
        }
        final List<MineSkillEntity.TopBean> top = radarMapData.getTop();
        List<Float> before = radarMapData.getBefore();
        List<Float> after = radarMapData.getAfter();
        // Any missing piece shows the placeholder instead; that branch leaves rl_compare's
        // visibility unchanged.
        if(top ==null||top.size()<1||before==null||after==null){
            setEmptyData();
        }else{
            XAxis xAxis = radarChart.getXAxis();
            // setEmptyData turns the X labels off, so real data must turn them back on.
            xAxis.setDrawLabels(true);
            float text_size_15sp = getResources().getDimension(R.dimen.text_size_15sp);
            xAxis.setTextSize(DisplayUtil.px2sp(this, text_size_15sp));
            xAxis.setTextColor(getResources().getColor(R.color.color_666666));
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    //取最近的整数下标，并按技能数量取模
                    int i= (int) (value + 0.5);
                    // Example with five skills: value 2.6 rounds to 3 and stays 3; value 5.0
                    // rounds to 5 and wraps to 0, the first skill's label.
                    i = i % top.size();
                    String name=top.get(i).getName();
                    // Labels are cut to their first two characters, so a name "Welding" shows as
                    // "We"; shorter names pass through unchanged.
                    if(name.length()>=2){
                        name=name.substring(0,2);
                    }
                    return name;
                }
            });

            int cnt=top.size();
            YAxis yAxis = radarChart.getYAxis();
            yAxis.setLabelCount(cnt, false);
            yAxis.setTextSize(DisplayUtil.px2sp(this, text_size_15sp));
            yAxis.setAxisMinValue(0f);
            // This later call replaces the count set from cnt above, forcing five evenly spaced
            // axis entries from 0; the labels themselves are not drawn.
            yAxis.setLabelCount(5, true);
            yAxis.setDrawLabels(false);
            yAxis.setDrawGridLines(false);

            ArrayList<RadarEntry> yVals1 = new ArrayList<RadarEntry>();
            ArrayList<RadarEntry> yVals2 = new ArrayList<RadarEntry>();
            // Spokes follow list position: entry i of before and of after sits on spoke i, whose
            // label the formatter takes from top.get(i).
            for (int i = 0; i < before.size(); i++) {
                yVals1.add(new RadarEntry(before.get(i),i));
            }

            for (int i = 0; i < after.size(); i++) {
                yVals2.add(new RadarEntry(after.get(i), i));
            }

            RadarDataSet set1 = new RadarDataSet(yVals1, getResources().getString(R.string.radar_skill_before_1));
            set1.setColor(getResources().getColor(R.color.color_98D6C5));
            set1.setFillColor(getResources().getColor(R.color.color_98D6C5));
            // Alpha 180 of 255 keeps each filled shape partly see-through, so the overlap of the
            // two sets stays visible.
            set1.setFillAlpha(180);
            set1.setDrawFilled(true);
            set1.setLineWidth(1f);

            RadarDataSet set2 = new RadarDataSet(yVals2, getResources().getString(R.string.radar_skill_after_1));
            set2.setColor(getResources().getColor(R.color.color_F9B5B4));
            set2.setFillColor(getResources().getColor(R.color.color_F9B5B4));
            set2.setDrawFilled(true);
            set2.setFillAlpha(180);
            set2.setLineWidth(1f);
            ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
            sets.add(set1);
            sets.add(set2);

            RadarData data = new RadarData(sets);
            data.setValueTextSize(8f);
            data.setDrawValues(false);
            data.setHighlightEnabled(false);
            radarChart.setVisibility(View.VISIBLE);
            // rl_compare is made visible only here, once real data has been drawn.
            rl_compare.setVisibility(View.VISIBLE);
            Legend l = radarChart.getLegend();
            // The legend, hidden by setEmptyData, is turned back on so the two set labels appear.
            l.setEnabled(true);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            radarChart.setData(data);
            radarChart.invalidate();
        }
    }

    /**
     * Draws two sets of five zero entries so the web has five spokes; both sets share one entry
     * list and have empty labels, and legend and X labels are hidden since there is nothing to
     * name.
     */
    private void setEmptyData() {
        Legend l = radarChart.getLegend();
        l.setEnabled(false);
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setDrawLabels(false);
        YAxis yAxis = radarChart.getYAxis();
        yAxis.setLabelCount(5, true);
        yAxis.setAxisMinValue(0f);
        yAxis.setDrawLabels(false);
        int cnt =5;
        ArrayList<RadarEntry> yVals1 = new ArrayList<RadarEntry>();
        for (int i = 0; i < cnt; i++) {
            yVals1.add(new RadarEntry(0f,i));
        }
        RadarDataSet set1 = new RadarDataSet(yVals1, "");
        RadarDataSet set2 = new RadarDataSet(yVals1, "");
        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
        sets.add(set1);
        sets.add(set2);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setHighlightEnabled(false);
        radarChart.setVisibility(View.VISIBLE);
        radarChart.setData(data);
        radarChart.invalidate();
    }
    /**
     * Builds one row map per score, appending to the lists and notifying each adapter. top must
     * have at least as many entries as before and after, and before at least as many as after,
     * since both loops index them by the same i.
     */
    private void setListData(MineSkillEntity radarMapData) {
        if(radarMapData==null){
            return;
        }
        final List<MineSkillEntity.TopBean> top = radarMapData.getTop();
        final List<Float> before = radarMapData.getBefore();
        final List<Float> after = radarMapData.getAfter();
        if(top ==null||top.size()<1||before==null||after==null){
            return;
        }
        for (int i = 0; i < before.size(); i++) {
            Map<String,Object> beforeMap=new HashMap<>();
            String name=top.get(i).getName();
            if(name.length()>=2){
                name=name.substring(0,2);
            }
            // Example: skill "Welding" with score 3.5 gives the text "We：3.5".
            beforeMap.put("name",name+"："+String.valueOf(before.get(i)));
            beforeMap.put("isShow",false);
            beforeMap.put("status",false);
            beforeList.add(beforeMap);
        }
        mBeforeAdapter.notifyDataSetChanged();

        for (int i = 0; i < after.size(); i++) {
            Map<String,Object> afterMap=new HashMap<>();
            String name=top.get(i).getName();
            if(name.length()>=2){
                name=name.substring(0,2);
            }
            afterMap.put("name",name+"："+String.valueOf(after.get(i)));
            // A row gets status and isShow true only when the after score is strictly higher: 4.0
            // over 3.0 is true, an equal 3.0 is false.
            if(after.get(i)>before.get(i)){
                afterMap.put("status",true);
                afterMap.put("isShow",true);
            }else{
                afterMap.put("status",false);
                afterMap.put("isShow",false);
            }
            afterList.add(afterMap);
        }
        mAfterAdapter.notifyDataSetChanged();
    }
}
