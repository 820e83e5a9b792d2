// Stands in for the kwad ad SDK (com.kwad, no registry serves it): a detail listener that ignores
// every event, for subclasses to pick the ones they need.
package com.kwad.components.ct.detail.listener;

import com.kwad.components.ct.response.model.CtAdTemplate;

public class SimpleDetailListener implements DetailEventListener {
    @Override
    public void onPageSelected(int position, CtAdTemplate ctAdTemplate) {
    }
}
