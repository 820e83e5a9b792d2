/*
 * Checks two tube components from the host's side under Robolectric. In the first test,
 * TubeEpisodeWatchPresenter is bound to a data source of TubeInfo objects, and pages are then
 * announced through the shared DetailListenerHub. The test reads each tube's watch fields back to
 * see which announcements reached it. In the second test, HistoryItemViewHolder binds four rows
 * that share one HistoryState, and the test checks which rows show a group header, the headers'
 * margins and the first row's texts.
 */
package com.kwad.components.ct.tube

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kwad.components.ct.detail.listener.DetailListenerHub
import com.kwad.components.ct.response.model.CtAdTemplate
import com.kwad.components.ct.response.model.CtPhotoInfo
import com.kwad.components.ct.response.model.tube.TubeEpisode
import com.kwad.components.ct.response.model.tube.TubeInfo
import com.kwad.components.ct.tube.channel.home.TubeDataSource
import com.kwad.components.ct.tube.channel.home.presenter.TubeChannelBasePresenter
import com.kwad.components.ct.tube.channel.home.watch.TubeEpisodeWatchPresenter
import com.kwad.components.ct.tube.history.data.HistoryState
import com.kwad.components.ct.tube.history.item.HistoryItemViewHolder
import com.kwad.components.ct.tube.history.list.HistoryConstants
import com.kwad.components.ct.tube.history.list.base.HistoryItemData
import com.kwad.sdk.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/**
 * The example of the two kwad tube pieces (stand-ins in stubs/com/kwad): the host's part only. It
 * binds the episode watch presenter over a tube list and selects detail pages on the hub, and it
 * creates and binds a history item holder for items watched today and earlier.
 */
@RunWith(RobolectricTestRunner::class)
class KwadTubeExampleTest {

    /**
     * Builds a detail page whose photo info carries one episode. A null tubeId leaves tubeInfo
     * null, so the page has an episode number but no tube to match.
     */
    private fun page(tubeId: Long?, episode: Int) = CtAdTemplate().apply {
        photoInfo = CtPhotoInfo().apply {
            tubeEpisode = TubeEpisode().apply {
                tubeInfo = tubeId?.let { id -> TubeInfo().apply { this.tubeId = id } }
                episodeNumber = episode
            }
        }
    }

    @Test
    fun presenterRecordsTheSelectedEpisodeWhileBound() {
        // The first and third entries share id 1, so one selection for tube 1 has two entries it
        // can update.
        val tubes = listOf(1L, 2L, 1L).map { id -> TubeInfo().apply { tubeId = id } }
        // This is a lambda rather than a value, so each assertion reads the TubeInfo objects as
        // the presenter has left them at that moment.
        val watched = { tubes.map { it.watchEpisodeNum to it.lastWatchTime } }
        val hub = DetailListenerHub.getInstance()
        val presenter = TubeEpisodeWatchPresenter()
        presenter.bind(TubeChannelBasePresenter.CallerContext(TubeDataSource(tubes)))

        // Both entries with id 1 take episode 3 and the current time, while tube 2 stays at 0 and
        // 0L. So every matching entry is updated, not only the first one.
        hub.notifyPageSelected(0, page(1, 3))
        // This is read after the notification. The assertion only holds because Robolectric's
        // clock stays still until the test moves it, so the presenter saw this same time.
        val now = System.currentTimeMillis()
        assertEquals(listOf(3 to now, 0 to 0L, 3 to now), watched())

        // Moving the clock on by a minute means any further write would store a different time.
        // The unchanged list then proves that the page without photo info and the page with a null
        // tube were both ignored.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        hub.notifyPageSelected(1, CtAdTemplate())
        hub.notifyPageSelected(2, page(null, 5))
        assertEquals(listOf(3 to now, 0 to 0L, 3 to now), watched())

        // Once the presenter is unbound the hub no longer reaches it, so tube 2 keeps 0 and 0L
        // after its page is selected.
        presenter.unbind()
        hub.notifyPageSelected(3, page(2, 4))
        assertEquals(listOf(3 to now, 0 to 0L, 3 to now), watched())
    }

    @Test
    fun holderHeadsTodayAndEarlier() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dp = activity.resources.displayMetrics.density
        val state = HistoryState()
        // Times above the boundary fall under the first header, and times below it fall under the
        // second, as the header assertion shows.
        val boundary = HistoryConstants.getEarlierBoundary()
        // the list from the latest watched: two today, two before today
        val times = listOf(boundary + 2000, boundary + 1000, boundary - 1000, boundary - 86_400_000)
        // Every row gets its own view and holder, but all of them share one HistoryState. That
        // shared state is the only link between the holders, so the rows must be bound from the
        // latest time to the oldest. The view keeps the text that bind set even after unbind.
        val rows = times.mapIndexed { i, time ->
            val item = TubeInfo().apply {
                name = "剧$i"
                lastWatchTime = time
                totalEpisodeCount = 20
                playCount = 12345
            }
            val view = LayoutInflater.from(activity).inflate(R.layout.ksad_tube_history_item, null)
            HistoryItemViewHolder().apply {
                create(view)
                bind(HistoryItemData(item, state))
                unbind()
            }
            view
        }
        val headers = rows.map { row ->
            val header = row.requireViewById<TextView>(R.id.ksad_tube_history_playing_time)
            val margin = (header.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            (if (header.visibility == View.VISIBLE) header.text.toString() else null) to margin
        }
        // Converts dp to pixels with rounding, so 10dp at density 3.0 gives 30.
        val px = { value: Float -> (value * dp + 0.5f).toInt() }
        // Only the first row of each group shows a header. The header that opens the earlier group
        // has a 22dp top margin, while every other row keeps 10dp.
        assertEquals(listOf("今天" to px(10f), null to px(10f), "更早" to px(22f), null to px(10f)), headers)
        val texts = listOf(
            R.id.ksad_tube_pannel_history_title_new,
            R.id.ksad_tube_pannel_history_updateInformation_new,
            R.id.ksad_tube_pannel_history_playcount_new,
        ).map { rows[0].requireViewById<TextView>(it).text.toString() }
        // The total of 20 fills the update text, and a play count of 12345 is shown in units of
        // ten thousand with one decimal.
        assertEquals(listOf("剧0", "更新至第20集", "1.2万次播放"), texts)
    }
}
