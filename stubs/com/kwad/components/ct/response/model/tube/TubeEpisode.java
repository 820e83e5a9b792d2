// Stands in for the kwad ad SDK (com.kwad, no registry serves it): one episode of a tube.
package com.kwad.components.ct.response.model.tube;

public final class TubeEpisode {
    public TubeInfo tubeInfo;
    public int episodeNumber;
}
