/*
 * A dialog with a line chart of one fixed sample row, chosen by the ITYPE argument. show applies
 * the titled dialog style first and then adds the dialog under the tag "LineChartDialog".
 */
package com.raldenor.pkamanage.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartDialog extends DialogFragment {
    // 示例数据
    private static final float[][] SERIES = {{4, 6, 5, 8, 7}, {300, 420, 380, 520, 500}, {250, 300, 280, 400, 400}, {600, 720, 700, 820, 800}};

    public void show(FragmentActivity activity) {
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog); // with its title
        show(activity.getSupportFragmentManager(), "LineChartDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before showing, and ITYPE must be 1 to 4 because it picks row
        // iType - 1 of SERIES, so ITYPE 3 plots 250, 300, 280, 400, 400.
        int iType = getArguments().getInt("ITYPE");
        String title = "水质指标" + iType;
        getDialog().setTitle(title);
        List<Entry> entries = new ArrayList<>();
        for (float value : SERIES[iType - 1]) {
            // Each entry's x is its index, 0 to 4, taken before the add.
            entries.add(new Entry(entries.size(), value));
        }
        LineChart lineChart = new LineChart(getContext(), null);
        lineChart.setData(new LineData(new LineDataSet(entries, title)));
        return lineChart;
    }
}
