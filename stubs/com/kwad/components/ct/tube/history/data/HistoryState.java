// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the date headers of one showing
// of the history list, which is ordered from the latest watched. The newest item watched since the
// start of today heads "今天", the newest one from before it heads "更早"; each header moves the
// bound to its item so that the items after it show none.
package com.kwad.components.ct.tube.history.data;

import com.kwad.components.ct.tube.history.list.HistoryConstants;

public final class HistoryState {
    public long todayTitleTime = HistoryConstants.getEarlierBoundary() + 1;
    public long earlierTitleTime = HistoryConstants.getEarlierBoundary();
}
