// Stands in for the kwad ad SDK (com.kwad, no registry serves it): its RelativeLayout.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KSRelativeLayout extends RelativeLayout {
    public KSRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
