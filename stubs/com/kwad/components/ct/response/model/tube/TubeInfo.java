// Stands in for the kwad ad SDK (com.kwad, no registry serves it): a tube (short series) and what
// the user watched of it.
package com.kwad.components.ct.response.model.tube;

public final class TubeInfo {
    public long tubeId;
    public String name;
    public String coverUrl;
    public int totalEpisodeCount;
    public boolean isFinished;
    public long playCount;
    public long lastWatchTime;
    public int watchEpisodeNum;
    /** Set once the item has shown a date header in the history list. */
    public boolean mIsShowTitle;
}
