// Stands in for the kwad ad SDK (com.kwad, no registry serves it): sizes in pixels.
package com.kwad.sdk.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pixel sizes from the display metrics; dip2px rounds to the nearest pixel, so 10 dp at density
 * 1.5 gives 15.
 */
public final class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        view.setLayoutParams(params);
    }
}
