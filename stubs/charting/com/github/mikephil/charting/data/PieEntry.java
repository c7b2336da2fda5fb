// Stand-in for MPAndroidChart v3, not served here.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value, Object data) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
