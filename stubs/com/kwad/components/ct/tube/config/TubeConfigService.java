// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the service that holds the tube
// config.
package com.kwad.components.ct.tube.config;

public final class TubeConfigService {
    private final TubeConfig config = new TubeConfig();

    public TubeConfig getConfig() {
        return config;
    }
}
