// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the tubes listed on the tube
// channel page.
package com.kwad.components.ct.tube.channel.home;

import com.kwad.components.ct.response.model.tube.TubeInfo;

import java.util.List;

public final class TubeDataSource {
    private final List<TubeInfo> tubeList;

    public TubeDataSource(List<TubeInfo> tubeList) {
        this.tubeList = tubeList;
    }

    public List<TubeInfo> getTubeList() {
        return tubeList;
    }
}
