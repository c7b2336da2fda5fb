// Stand-in for MPAndroidChart v3 (not served here): only what this app calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
