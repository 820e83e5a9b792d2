// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the look of the tube pages.
package com.kwad.components.ct.tube.config;

public final class TubeConfig {
    public TextStyle titleStyle = new TextStyle(15f, 0xFF222222);
    public TextStyle updateInfoStyle = new TextStyle(12f, 0xFF9C9C9C);

    public static final class TextStyle {
        public final float textSizeSp;
        public final int textColor;

        public TextStyle(float textSizeSp, int textColor) {
            this.textSizeSp = textSizeSp;
            this.textColor = textColor;
        }
    }
}
