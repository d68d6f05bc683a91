/*
 * Mutable holder for gradient colors, their positions and drawing orientation.
 */
package app.util;

import android.graphics.drawable.GradientDrawable;

public final class GradientConfig {
    public int[] colors;
    public GradientDrawable.Orientation orientation;
    public float[] positions;
}
