// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the base of the presenters of
// the tube channel page. The host binds each one to the page's caller context and unbinds it when
// the page goes.
package com.kwad.components.ct.tube.channel.home.presenter;

import com.kwad.components.ct.tube.channel.home.TubeDataSource;

public abstract class TubeChannelBasePresenter {
    protected CallerContext callerContext;

    public final void bind(CallerContext callerContext) {
        this.callerContext = callerContext;
        onBind();
    }

    public final void unbind() {
        onUnbind();
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    /** What the page shares with its presenters. */
    public static final class CallerContext {
        public final TubeDataSource tubeDataSource;

        public CallerContext(TubeDataSource tubeDataSource) {
            this.tubeDataSource = tubeDataSource;
        }
    }
}
