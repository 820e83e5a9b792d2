// Stands in for the kwad ad SDK (com.kwad, no registry serves it): a tube item told of selection.
package com.kwad.components.ct.service;

public interface TubeItemCallback {
    void onItemSelected(int position);
}
