// Stands in for the kwad ad SDK (com.kwad, no registry serves it): a weak reference, so that a
// registered holder does not outlive its view.
package com.kwad.components.ct.service;

import java.lang.ref.WeakReference;

public final class WeakRef<T> extends WeakReference<T> {
    public WeakRef(T referent) {
        super(referent);
    }
}
