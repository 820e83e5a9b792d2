// Stands in for the kwad ad SDK (com.kwad, no registry serves it): a listener of the detail pages.
package com.kwad.components.ct.detail.listener;

import com.kwad.components.ct.response.model.CtAdTemplate;

public interface DetailEventListener {
    void onPageSelected(int position, CtAdTemplate ctAdTemplate);
}
