// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the chart legend (kept, not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
