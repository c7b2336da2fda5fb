/*
 * Shows a fixed ring chart on an MPAndroidChart PieChart: five entries of 20 each, all in one
 * green, with values, legend and description hidden, so the ring splits into five equal segments.
 * onCreateView inflates the layout and finds the chart, then initView fills it through setData
 * before styling and animating it.
 */
package com.raldenor.pkamanage.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.raldenor.pkamanage.R;

import java.util.ArrayList;

public class ReportFragment extends Fragment {
    PieChart mPiechart;
    private String[] Stars = {"健康1", "健康2", "健康3","健康4", "健康5"};
    private int[] number = {20, 20, 20,20,20};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.activity_report,container,false);
        mPiechart = layout.findViewById(R.id.mPieChart);
        initView();
        return layout;
    }
    private void initView(){
        setData();
        // Runs after setData so the 1400 ms sweep animates the entries just set.
        mPiechart.animateX(1400);
        mPiechart.setUsePercentValues(false);
        Legend l=mPiechart.getLegend();
        l.setEnabled(false);

        mPiechart.setDrawHoleEnabled(true);//显示成圆环

        // Both radii are percentages of the chart radius: the hole covers 60 percent and the
        // translucent blue ring fills the band out to 65 percent.
        mPiechart.setHoleRadius(60f);//半径
        mPiechart.setTransparentCircleRadius(65f);

        mPiechart.setTransparentCircleColor(Color.BLUE);
        mPiechart.setTransparentCircleAlpha(50);
        mPiechart.setHoleColor(Color.WHITE);

        mPiechart.getDescription().setEnabled(false);
        mPiechart.setRotationEnabled(false);//触摸不旋转
    }
    private void setData(){
        //饼状图数据集合
        ArrayList<String> titles = new ArrayList<String>();
        for(int i=0;i<Stars.length;i++){
            titles.add(Stars[i]);
        }
        ArrayList<PieEntry> entrys = new ArrayList<>();
        for(int i=0;i<number.length;i++) {
            // The value is number[i]; the second argument attaches the index i to the entry as its
            // data object.
            entrys.add(new PieEntry(number[i],i));
        }

        PieDataSet dataset = new PieDataSet(entrys,"健康指数");
        dataset.setSelectionShift(10f);//选中区域的偏移量

        //设置饼图颜色数组
        int iColor = Color.argb(224, 8, 164, 32);
        // One colour per entry; alpha 224 of 255 keeps the green slightly translucent, and more
        // entries than colours would make the dataset cycle through them.
        dataset.setColors(iColor, iColor, iColor, iColor, iColor);

        //实例化饼图数据
        PieData data = new PieData(dataset);
        data.setDrawValues(false);//设置是否显示数据
        //设置内容数据
        mPiechart.setData(data);
        // Clears any highlighted segment before the redraw.
        mPiechart.highlightValues(null);
        mPiechart.invalidate();
    }
}
