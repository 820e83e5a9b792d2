// Stands in for the kwad ad SDK (com.kwad, no registry serves it): how KSImageLoader shows an
// image. This stand-in keeps images in memory only, so cacheOnDisk changes nothing.
package com.kwad.sdk.core.imageloader.core;

import android.graphics.Bitmap;

/**
 * Options set once through Builder and read by KSImageLoader; placeholder ids left unset stay 0,
 * bitmaps default to ARGB_8888 and memory caching is off unless asked for.
 */
public final class DisplayImageOptionsCompat {
    public final Bitmap.Config bitmapConfig;
    public final boolean cacheInMemory;
    public final int imageOnLoading;
    public final int imageForEmptyUri;
    public final int imageOnFail;

    private DisplayImageOptionsCompat(Builder builder) {
        bitmapConfig = builder.bitmapConfig;
        cacheInMemory = builder.cacheInMemory;
        imageOnLoading = builder.imageOnLoading;
        imageForEmptyUri = builder.imageForEmptyUri;
        imageOnFail = builder.imageOnFail;
    }

    public static final class Builder {
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private boolean cacheInMemory;
        private int imageOnLoading;
        private int imageForEmptyUri;
        private int imageOnFail;

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            return this;
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        public DisplayImageOptionsCompat build() {
            return new DisplayImageOptionsCompat(this);
        }
    }
}
