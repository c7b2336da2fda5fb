// Stand-in for MPAndroidChart v3 (not served here): only what this app calls.
package com.github.mikephil.charting.components;

/** This stand-in draws no legend or description; a component only keeps whether it is enabled. */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
