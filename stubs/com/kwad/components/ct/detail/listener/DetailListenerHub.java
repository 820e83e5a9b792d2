// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the one hub that passes the
// detail pages' events to every listener added to it.
package com.kwad.components.ct.detail.listener;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DetailListenerHub {
    private static final DetailListenerHub INSTANCE = new DetailListenerHub();
    // A listener may remove itself while being told of an event.
    private final List<DetailEventListener> listeners = new CopyOnWriteArrayList<>();

    public static DetailListenerHub getInstance() {
        return INSTANCE;
    }

    public void addListener(DetailEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DetailEventListener listener) {
        listeners.remove(listener);
    }

    /** Called by the host when the detail page at [position] comes into view. */
    public void notifyPageSelected(int position, CtAdTemplate ctAdTemplate) {
        for (DetailEventListener listener : listeners) {
            listener.onPageSelected(position, ctAdTemplate);
        }
    }
}
