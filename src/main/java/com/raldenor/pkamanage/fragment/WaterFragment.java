/*
 * Builds a screen of four CustomBarChart views, each holding two fixed values, added into the four
 * water_ll containers. The fragment itself is the click listener for all four containers and the
 * report button. Clicking a container opens LineChartDialog with an ITYPE of 1 to 4 naming which
 * container was tapped, while the report button returns without opening anything.
 */
package com.raldenor.pkamanage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.raldenor.pkamanage.R;
import com.raldenor.pkamanage.dialog.LineChartDialog;
import com.raldenor.pkamanage.util.CustomBarChart;

import java.util.ArrayList;
import java.util.List;

public class WaterFragment extends Fragment implements View.OnClickListener{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("WaterFragmentWaterFragmentWaterFragmentWaterFragment");
        View  layout = inflater.inflate(R.layout.fragment_water, container,false);
        initBars(layout);
        return layout;
    }

    /**
     * Registers the report button, then fills each chart container; every container gets this same
     * listener, so onClick must tell them apart by view id.
     */
    private void initBars(View layout ){
        Button btn_report = layout.findViewById(R.id.btn_report);
        btn_report.setOnClickListener(this);
        initBarChart1(layout);
        initBarChart2(layout);
        initBarChart3(layout);
        initBarChart4(layout);
    }

    private void initBarChart1(View layout){
        LinearLayout customBarChart1 = layout.findViewById(R.id.water_ll1);
        // Each chart gets two data values and a last constructor argument larger than both, here
        // 16 against 4 and 7; the later charts pair 600, 500 and 1000 with their values the same
        // way.
        int[] data1={4,7};
        // The list holds colour resource ids, not resolved colour ints, three of them for two data
        // values.
        List<Integer> color = new ArrayList<>();
        color.add(R.color.a1_orange_color);
        color.add(R.color.a1_blue_color);
        color.add(R.color.c4);
        // addView appends, and a fresh layout is inflated on each onCreateView, so each container
        // ends up with one chart.
        customBarChart1.addView(new CustomBarChart(layout.getContext(),data1,color,16));
        customBarChart1.setOnClickListener(this);
    }


    private void initBarChart2(View layout){
        LinearLayout customBarChart2 = layout.findViewById(R.id.water_ll2);
        int[] data1={500,100};
        List<Integer> color = new ArrayList<>();
        color.add(R.color.a1_orange_color);
        color.add(R.color.a1_blue_color);
        color.add(R.color.c4);
        customBarChart2.addView(new CustomBarChart(layout.getContext(),data1,color,600));
        customBarChart2.setOnClickListener(this);
    }


    private void initBarChart3(View layout){
        LinearLayout customBarChart2 = layout.findViewById(R.id.water_ll3);
        int[] data1={400,150};
        List<Integer> color = new ArrayList<>();
        color.add(R.color.a1_orange_color);
        color.add(R.color.a1_blue_color);
        color.add(R.color.c4);
        customBarChart2.addView(new CustomBarChart(layout.getContext(),data1,color,500));
        customBarChart2.setOnClickListener(this);
    }


    private void initBarChart4(View layout){
        LinearLayout customBarChart2 = layout.findViewById(R.id.water_ll4);
        int[] data1={800,140};
        List<Integer> color = new ArrayList<>();
        color.add(R.color.a1_orange_color);
        color.add(R.color.a1_blue_color);
        color.add(R.color.c4);
        customBarChart2.addView(new CustomBarChart(layout.getContext(),data1,color,1000));
        customBarChart2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Defaults to 1, so a click from any view without a case opens the dialog with type 1.
        int iType = 1;
        switch (v.getId()){
            case R.id.water_ll1:
                iType = 1;
                break;
            case R.id.water_ll2:
                iType = 2;
                break;
            case R.id.water_ll3:
                iType = 3;
                break;
            case R.id.water_ll4:
                iType = 4;
                break;
            // Returns before the dialog is built, so this button opens nothing.
            case R.id.btn_report:
                // 点击报表
                return;
            default:
                break;
        }

        LineChartDialog viewDialogFragment = new LineChartDialog();
        Bundle bundle = new Bundle();
        // The key ITYPE carries the container number to LineChartDialog through its arguments; a
        // fifth container would need its own case and value above.
        bundle.putInt("ITYPE",iType);
        viewDialogFragment.setArguments(bundle);
        viewDialogFragment.show(getActivity());
    }
}
