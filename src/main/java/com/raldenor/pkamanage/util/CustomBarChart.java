/*
 * Draws one bar per value, scaled against max, over a base line.
 */
package com.raldenor.pkamanage.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.List;

/** 柱状图: bar i in colour resource colors[i], the next colour for the axis. */
public class CustomBarChart extends View {
    private final int[] data;
    private final List<Integer> colors;
    private final int max;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomBarChart(Context context, int[] data, List<Integer> colors, int max) {
        super(context);
        this.data = data;
        this.colors = colors;
        this.max = max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - 1;
        float slot = getWidth() / (float) data.length;
        for (int i = 0; i < data.length; i++) {
            // Bars grow up from the last pixel row: with height 400 and max 16, bottom is 399, and
            // a value of 7 gives top 399 - 174.56 = 224.44.
            float top = bottom - bottom * data[i] / max;
            paint.setColor(ContextCompat.getColor(getContext(), colors.get(i)));
            // Each bar fills the middle half of its slot: width 200 with two values gives slots of
            // 100 and bars at 25-75 and 125-175.
            canvas.drawRect(slot * i + slot / 4, top, slot * i + slot * 3 / 4, bottom, paint);
        }
        paint.setColor(ContextCompat.getColor(getContext(), colors.get(data.length)));
        canvas.drawLine(0, bottom, getWidth(), bottom, paint);
    }
}
