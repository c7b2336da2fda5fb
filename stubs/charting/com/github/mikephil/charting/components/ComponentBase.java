// Stand-in for MPAndroidChart v3, not served here.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public void setEnabled(boolean enabled) {}
}
