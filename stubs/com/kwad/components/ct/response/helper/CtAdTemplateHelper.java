// Stands in for the kwad ad SDK (com.kwad, no registry serves it): reads a detail page's content.
package com.kwad.components.ct.response.helper;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.CtPhotoInfo;

public final class CtAdTemplateHelper {
    public static CtPhotoInfo getPhotoInfo(CtAdTemplate ctAdTemplate) {
        return ctAdTemplate == null ? null : ctAdTemplate.photoInfo;
    }
}
