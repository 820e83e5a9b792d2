// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the video of a detail page; an
// episode of a tube (short series) or none.
package com.kwad.components.ct.response.model;

import com.kwad.components.ct.response.model.tube.TubeEpisode;

public final class CtPhotoInfo {
    public TubeEpisode tubeEpisode;
}
