// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the content of one detail page.
package com.kwad.components.ct.response.model;

public final class CtAdTemplate {
    public CtPhotoInfo photoInfo;
}
