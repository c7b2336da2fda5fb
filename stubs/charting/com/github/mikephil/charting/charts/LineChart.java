// Stand-in for MPAndroidChart v3 (not served here): only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Draws the data set as a polyline, scaled to the range of its entries. */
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

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        LineDataSet dataSet = data.getDataSetByIndex(0);
        int n = dataSet.getEntryCount();
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            minY = Math.min(minY, dataSet.getEntryForIndex(i).getY());
            maxY = Math.max(maxY, dataSet.getEntryForIndex(i).getY());
        }
        float scaleX = (getWidth() - 8f) / Math.max(dataSet.getEntryForIndex(n - 1).getX() - dataSet.getEntryForIndex(0).getX(), 1e-6f);
        float scaleY = (getHeight() - 8f) / Math.max(maxY - minY, 1e-6f);
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float x = 4 + (dataSet.getEntryForIndex(i).getX() - dataSet.getEntryForIndex(0).getX()) * scaleX;
            float y = getHeight() - 4 - (dataSet.getEntryForIndex(i).getY() - minY) * scaleY;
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
