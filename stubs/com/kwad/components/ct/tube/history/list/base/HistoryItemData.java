// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the model of one history item,
// a tube with the header state of the list it is in.
package com.kwad.components.ct.tube.history.list.base;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.tube.history.data.HistoryState;

public final class HistoryItemData {
    public final TubeInfo data;
    public final HistoryState historyState;

    public HistoryItemData(TubeInfo data, HistoryState historyState) {
        this.data = data;
        this.historyState = historyState;
    }
}
