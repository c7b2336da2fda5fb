// Stand-in for MPAndroidChart v3, not served here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** A polyline from 0 to the largest value, the entries evenly spaced in order. */
public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * Draws only the line, while MPAndroidChart's LineChart also draws axes, grid lines, a legend
     * and a description by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        LineDataSet dataSet = data.getDataSetByIndex(0);
        float max = 0;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            max = Math.max(max, dataSet.getEntryForIndex(i).getY());
        }
        Path path = new Path();
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            float x = getWidth() * i / (dataSet.getEntryCount() - 1f);
            float y = getHeight() * (1 - dataSet.getEntryForIndex(i).getY() / max);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setColor(dataSet.getColor(0));
        canvas.drawPath(path, paint);
    }
}
