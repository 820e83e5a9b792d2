// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the texts of a tube item.
package com.kwad.components.ct.tube.text;

import com.kwad.components.ct.response.model.tube.TubeInfo;

import java.util.Locale;

public final class TubeTextFormatter {
    public static String getUpdateText(TubeInfo tube) {
        return tube.isFinished ? "已完结 共" + tube.totalEpisodeCount + "集" : "更新至第" + tube.totalEpisodeCount + "集";
    }

    /** From ten thousand on the count is given in 万 with one decimal. */
    public static String getPlayCountText(TubeInfo tube, boolean withSuffix) {
        String count = tube.playCount < 10000 ? String.valueOf(tube.playCount)
                : String.format(Locale.CHINA, "%.1f万", tube.playCount / 10000.0);
        return withSuffix ? count + "次播放" : count;
    }
}
