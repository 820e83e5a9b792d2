/*
 * Renders one row of the watch history list, showing a date header, cover, title, update text and
 * play count for a TubeInfo. onCreate looks up the views and creates the WeakRef, onBind registers
 * that reference with TubeServiceHub, and onUnbind unregisters it, so creation must come before
 * binding. The header depends on a HistoryState shared by the rows, which onBind both reads and
 * updates. The header a row gets therefore depends on the order in which rows are bound.
 */
package com.kwad.components.ct.tube.history.item;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.service.TextBinder;
import com.kwad.components.ct.service.TubeItemCallback;
import com.kwad.components.ct.service.TubeServiceHub;
import com.kwad.components.ct.service.WeakRef;
import com.kwad.components.ct.tube.config.TubeConfig;
import com.kwad.components.ct.tube.config.TubeConfigService;
import com.kwad.components.ct.tube.text.TubeTextFormatter;
import com.kwad.components.ct.tube.history.data.HistoryState;
import com.kwad.components.ct.tube.history.list.HistoryConstants;
import com.kwad.components.ct.tube.history.list.base.HistoryItemBase;
import com.kwad.components.ct.tube.history.list.base.HistoryItemData;
import com.kwad.sdk.R;
import com.kwad.sdk.common.ui.DensityUtils;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.imageloader.core.DisplayImageOptionsCompat;
import com.kwad.sdk.core.page.widget.RoundAngleImageView;
import com.kwad.sdk.widget.KSRelativeLayout;

/**
 * 短剧历史ViewHolder
 */
public final class HistoryItemViewHolder extends HistoryItemBase implements TubeItemCallback {
    /**
     * Options shared by every holder: RGB_565 uses two bytes per pixel instead of four, and the
     * same cover background is shown while loading, for an empty URI and on failure.
     */
    public static DisplayImageOptionsCompat coverOptions = new DisplayImageOptionsCompat.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheOnDisk(true).cacheInMemory(true)
            .showImageOnLoading(R.drawable.ksad_tube_cover_bg)
            .showImageForEmptyUri(R.drawable.ksad_tube_cover_bg)
            .showImageOnFail(R.drawable.ksad_tube_cover_bg)
            .build();
    private KSRelativeLayout rootLayout;
    private TextView playingTimeView;
    private TextView titleView;
    private TextView updateInfoView;
    private RoundAngleImageView coverView;
    private TextView playCountView;
    /**
     * Created in onCreate. The same instance must be passed to both register and unregister on the
     * hub.
     */
    private WeakRef<HistoryItemViewHolder> listener;

    /**
     * Styles come from the current config on every bind, so a config change shows up on the next
     * rebind.
     */
    private void bindTexts() {
        TextBinder.applyStyle(titleView, getTubeConfig().titleStyle);
        TextBinder.applyStyle(updateInfoView, getTubeConfig().updateInfoStyle);
    }

    /**
     * The config is looked up again on each call; nothing is cached here.
     */
    private static TubeConfig getTubeConfig() {
        return TubeServiceHub.getInstance().getService(TubeConfigService.class).getConfig();
    }

    @Override
    public final void onBind() {
        super.onBind();
        TubeInfo item = ((HistoryItemData) this.itemModel).data;
        final long lastWatchTime = item.lastWatchTime;
        HistoryState historyState = ((HistoryItemData) this.itemModel).historyState;
        // The cast requires the parent layout to supply margin layout params, otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.playingTimeView.getLayoutParams();
        // 该item显示【今天】，且最近需要更新【今天】
        if ((item.mIsShowTitle || historyState.earlierTitleTime == HistoryConstants.getEarlierBoundary()) && lastWatchTime >= historyState.todayTitleTime) {
            this.playingTimeView.setText("今天");
            // Flagging the item makes the header stick: on a later rebind the first part of the
            // test passes for this row whatever the shared state is.
            item.mIsShowTitle = true;
            // Raising todayTitleTime to this row's time makes rows bound later with older times
            // fail this test. For example, with todayTitleTime 100, a row at 150 shows Today and
            // sets it to 150, so a row at 120 bound next no longer does.
            historyState.todayTitleTime = lastWatchTime;
            this.playingTimeView.setVisibility(View.VISIBLE);
            layoutParams.topMargin = DensityUtils.dip2px(getContext(), 10.0f);
        } else if ((item.mIsShowTitle || historyState.earlierTitleTime == HistoryConstants.getEarlierBoundary()) && lastWatchTime <= historyState.earlierTitleTime) {
            this.playingTimeView.setText("更早");
            layoutParams.topMargin = DensityUtils.dip2px(getContext(), 10.0f);
            item.mIsShowTitle = true;
            // Overrides the 10dp set just above, giving the Earlier header more space above it.
            layoutParams.topMargin = DensityUtils.dip2px(getContext(), 22.0f);
            historyState.earlierTitleTime = lastWatchTime;
            this.playingTimeView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.topMargin = DensityUtils.dip2px(getContext(), 10.0f);
            // GONE removes the header from layout, so rows without a title take no header space
            // and keep a 10dp top margin.
            this.playingTimeView.setVisibility(View.GONE);
            layoutParams.topMargin = DensityUtils.dip2px(getContext(), 10.0f);
        }
        // Setting the params again applies the changed top margin.
        this.playingTimeView.setLayoutParams(layoutParams);
        TubeServiceHub.getInstance().register(this.listener);
        bindTexts();
        int screenWidth = DensityUtils.getScreenWidth(getActivity());
        // Forces the row root to the full screen width.
        DensityUtils.setViewWidth(getRootView(), screenWidth);
        this.coverView.setRadius(DensityUtils.dip2px(getContext(), 6.0f));
        this.titleView.setText(item.name);
        this.updateInfoView.setText(TubeTextFormatter.getUpdateText(item));
        this.playCountView.setText(TubeTextFormatter.getPlayCountText(item, true));
        KSImageLoader.loadImage(this.coverView, item.coverUrl, coverOptions);
    }

    /**
     * Selection needs no handling in this row.
     */
    @Override
    public final void onItemSelected(int position) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rootLayout = (KSRelativeLayout) findViewById(R.id.ksad_tube_history_item_root);
        this.playingTimeView = (TextView) findViewById(R.id.ksad_tube_history_playing_time);
        this.titleView = (TextView) findViewById(R.id.ksad_tube_pannel_history_title_new);
        this.updateInfoView = (TextView) findViewById(R.id.ksad_tube_pannel_history_updateInformation_new);
        this.coverView = (RoundAngleImageView) findViewById(R.id.ksad_tube_history_cover);
        this.playCountView = (TextView) findViewById(R.id.ksad_tube_pannel_history_playcount_new);
        this.listener = new WeakRef<>(this);
    }

    @Override
    public final void onUnbind() {
        // Unregisters before the base unbind, matching the registration made on each bind.
        TubeServiceHub.getInstance().unregister(this.listener);
        super.onUnbind();
    }
}
