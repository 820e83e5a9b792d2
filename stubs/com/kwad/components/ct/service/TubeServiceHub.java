// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the hub of the tube services
// (here only the config) and of the tube items registered while bound.
package com.kwad.components.ct.service;

import com.kwad.components.ct.tube.config.TubeConfigService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TubeServiceHub {
    private static final TubeServiceHub INSTANCE = new TubeServiceHub();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final List<WeakRef<? extends TubeItemCallback>> callbacks = new CopyOnWriteArrayList<>();

    private TubeServiceHub() {
        services.put(TubeConfigService.class, new TubeConfigService());
    }

    public static TubeServiceHub getInstance() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    public void register(WeakRef<? extends TubeItemCallback> callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(WeakRef<? extends TubeItemCallback> callback) {
        callbacks.remove(callback);
    }
}
