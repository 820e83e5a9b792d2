// Stands in for the kwad ad SDK (com.kwad, no registry serves it): gives a text view the size and
// colour of a configured text style.
package com.kwad.components.ct.service;

import android.util.TypedValue;
import android.widget.TextView;

import com.kwad.components.ct.tube.config.TubeConfig;

public final class TextBinder {
    public static void applyStyle(TextView view, TubeConfig.TextStyle style) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSizeSp);
        view.setTextColor(style.textColor);
    }
}
