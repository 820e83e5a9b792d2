/*
 * When a detail page is selected, reads the tube episode from the selected template's photo info
 * and stamps every matching tube in the channel's tube data source with the current time and the
 * episode number. The listener is added to the shared detail listener hub on bind and removed on
 * unbind, so these updates happen only while the presenter is bound.
 */
package com.kwad.components.ct.tube.channel.home.watch;

import androidx.annotation.NonNull;

import com.kwad.components.ct.detail.listener.DetailEventListener;
import com.kwad.components.ct.detail.listener.DetailListenerHub;
import com.kwad.components.ct.detail.listener.SimpleDetailListener;
import com.kwad.components.ct.response.helper.CtAdTemplateHelper;
import com.kwad.components.ct.response.helper.TubeEpisodeHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.CtPhotoInfo;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.tube.channel.home.presenter.TubeChannelBasePresenter;

/**
 * 短剧集数播放记录
 */
public final class TubeEpisodeWatchPresenter extends TubeChannelBasePresenter {
    private final DetailEventListener episodeListener = new SimpleDetailListener() {
        @Override
        public final void onPageSelected(int position, CtAdTemplate ctAdTemplate) {
            CtPhotoInfo photoInfo = CtAdTemplateHelper.getPhotoInfo(ctAdTemplate);
            // Templates without episode data are skipped before the episode is fetched.
            if (!TubeEpisodeHelper.hasTubeEpisode(photoInfo)) {
                return;
            }
            TubeEpisode episode = TubeEpisodeHelper.getTubeEpisode(photoInfo);
            if (episode == null) {
                return;
            }
            recordEpisodeWatch(episode);
        }
    };

    private void recordEpisodeWatch(@NonNull TubeEpisode episode) {
        // Every entry with the same tubeId is updated, not just the first, and entries are changed
        // in place, so anything reading this list later sees the new watch time and episode.
        for (TubeInfo tube : callerContext.tubeDataSource.getTubeList()) {
            if (tube.tubeId == episode.tubeInfo.tubeId) {
                tube.lastWatchTime = System.currentTimeMillis();
                tube.watchEpisodeNum = episode.episodeNumber;
            }
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        DetailListenerHub.getInstance().addListener(episodeListener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removing the same listener instance that onBind added keeps the hub from calling this
        // presenter after it is unbound.
        DetailListenerHub.getInstance().removeListener(episodeListener);
    }
}
