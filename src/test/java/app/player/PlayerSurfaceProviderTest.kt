/*
 * Checks that PlayerSurfaceProvider creates its PlayerSurfaceView once and reuses it, and that
 * attaching a player adds exactly one callback to the view's surface holder while detaching
 * removes it. Attaching before any view exists must not fail.
 */
package app.player

import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerSurfaceProviderTest {
    @Test
    fun attachesToPlayerAndKeepsListeners() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val provider = PlayerSurfaceProvider()
        val player = ExoPlayer.Builder(ctx).build()
        // No view yet: nothing to attach.
        provider.attachPlayer(player)
        val view = provider.createView(ctx) as PlayerSurfaceView
        assertSame(view, provider.createView(ctx))
        val callbacks = shadowOf(view).fakeSurfaceHolder.callbacks
        provider.attachPlayer(player)
        // Only one callback, because the first attach came before the view existed.
        assertEquals(1, callbacks.size)
        provider.detachPlayer(player)
        assertEquals(0, callbacks.size)
        player.release()
    }
}
