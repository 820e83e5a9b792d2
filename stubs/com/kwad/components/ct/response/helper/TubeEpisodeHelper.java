// Stands in for the kwad ad SDK (com.kwad, no registry serves it): reads the tube episode of a
// video.
package com.kwad.components.ct.response.helper;

import com.kwad.components.ct.response.model.CtPhotoInfo;
import com.kwad.components.ct.response.model.tube.TubeEpisode;

public final class TubeEpisodeHelper {
    /** Only an episode that names its tube counts. */
    public static boolean hasTubeEpisode(CtPhotoInfo photoInfo) {
        return photoInfo != null && photoInfo.tubeEpisode != null && photoInfo.tubeEpisode.tubeInfo != null;
    }

    public static TubeEpisode getTubeEpisode(CtPhotoInfo photoInfo) {
        return photoInfo == null ? null : photoInfo.tubeEpisode;
    }
}
