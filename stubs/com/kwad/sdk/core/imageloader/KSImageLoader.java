// Stands in for the kwad ad SDK (com.kwad, no registry serves it): loads an image from its URL on
// a thread of its own into an image view, with the options' placeholder images meanwhile, for an
// empty URL and on failure.
package com.kwad.sdk.core.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import com.kwad.sdk.core.imageloader.core.DisplayImageOptionsCompat;

import java.io.InputStream;
import java.net.URL;

public final class KSImageLoader {
    private static final LruCache<String, Bitmap> memoryCache = new LruCache<>(32);

    public static void loadImage(ImageView view, String url, DisplayImageOptionsCompat options) {
        // A reused view shows only the image it was last asked for.
        view.setTag(url);
        if (url == null || url.isEmpty()) {
            view.setImageResource(options.imageForEmptyUri);
            return;
        }
        Bitmap cached = options.cacheInMemory ? memoryCache.get(url) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageResource(options.imageOnLoading);
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                BitmapFactory.Options decode = new BitmapFactory.Options();
                decode.inPreferredConfig = options.bitmapConfig;
                bitmap = BitmapFactory.decodeStream(in, null, decode);
            } catch (Exception ignored) {
            }
            Bitmap loaded = bitmap;
            view.post(() -> {
                if (!url.equals(view.getTag())) {
                    return;
                }
                if (loaded == null) {
                    view.setImageResource(options.imageOnFail);
                    return;
                }
                if (options.cacheInMemory) {
                    memoryCache.put(url, loaded);
                }
                view.setImageBitmap(loaded);
            });
        }).start();
    }
}
