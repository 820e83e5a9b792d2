/*
 * Checks that TextureViewProvider creates its ForwardingTextureView once and sets the view's
 * listener only while a player is attached. It also checks that surface events still reach a
 * listener set through setSurfaceListener. The last part reads the platform's private mListener
 * field, which is not null even though view.surfaceTextureListener is null after detach, and
 * drives that field by hand.
 */
package app.texture

import android.graphics.SurfaceTexture
import android.view.TextureView
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextureViewProviderTest {
    private val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun attachesToPlayerAndKeepsListeners() {
        val provider = TextureViewProvider()
        var available = 0
        // Set before the view exists, and still called after the player has come and gone.
        provider.setSurfaceListener(object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) { available++ }
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        })
        // A second createView returns the same view.
        val view = provider.createView(ctx) as ForwardingTextureView
        assertSame(view, provider.createView(ctx))
        val player = ExoPlayer.Builder(ctx).build()
        provider.attachToPlayer(player)
        assertNotNull(view.surfaceTextureListener)
        provider.detachFromPlayer(player)
        assertNull(view.surfaceTextureListener)
        player.release()

        val platform = TextureView::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(view) as TextureView.SurfaceTextureListener
        platform.onSurfaceTextureAvailable(SurfaceTexture(0), 1, 1)
        // One available event must reach the listener exactly once, with no player attached.
        assertEquals(1, available)
    }
}
