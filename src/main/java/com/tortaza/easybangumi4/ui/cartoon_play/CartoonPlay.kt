/*
 * Builds the full-screen player screen for one media URI. The ExoPlayer is made once inside a
 * ControlViewModel scoped to the navigation entry. The listeners, texture view provider, battery
 * receiver and slide actions live in composition and are undone by their DisposableEffects.
 * Playback events set stopped, which shows a back and replay panel. The top bar opens a recording
 * dialog whose CartoonRecordedTaskModel runs its own player from the current position.
 */
package com.tortaza.easybangumi4.ui.cartoon_play

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryChargingFull
import androidx.compose.material.icons.filled.BatteryStd
import androidx.compose.material.icons.filled.Brightness6
import androidx.compose.material.icons.filled.Gif
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import app.display.BatteryReceiver
import app.display.ThrottledAction
import app.display.getActivityBrightness
import app.display.getVolume
import app.display.setActivityBrightness
import app.display.setVolume
import app.texture.TextureViewProvider
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.ui.cartoon_play.cartoon_recorded.task.CartoonRecordedTaskDialog
import com.tortaza.easybangumi4.ui.cartoon_play.cartoon_recorded.task.CartoonRecordedTaskModel
import com.tortaza.easybangumi4.utils.extension.getActivity
import loli.ball.easyplayer2.ControlViewModel
import loli.ball.easyplayer2.GestureController
import loli.ball.easyplayer2.SlideAction

/**
 * Plays [uri] full screen; the player lives in the view model of the route, so it is released
 * when the screen leaves the back stack.
 */
@Composable
fun CartoonPlay(uri: String) {
    val ctx = LocalContext.current
    val nav = localNavController.current
    // Throws if the context is not inside an activity; the brightness and volume actions need that
    // activity.
    val activity = remember(ctx) { ctx.getActivity()!! }
    // The factory runs only when this entry has no ControlViewModel yet, so recomposition and
    // rotation keep the same player and position. The application context is used because the
    // model can outlive the activity.
    val vm = viewModel {
        ControlViewModel(ExoPlayer.Builder(ctx.applicationContext).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.parse(uri)))
            prepare()
            playWhenReady = true
        })
    }
    val player = vm.exoPlayer
    // Recreated with the composition, unlike the player, which is why it is detached in onDispose.
    val provider = remember { TextureViewProvider() }
    // Ended or failed: the back and replay buttons are offered.
    var stopped by remember { mutableStateOf(false) }
    // The recording dialog's type (0 gif, 1 video) while it shows, else -1.
    var recordType by remember { mutableStateOf(-1) }
    // Keyed on the player, so the listener is added once per player instance and removed with it.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // Keeps the provider's video size in step with the stream.
                provider.setVideoSize(videoSize.width, videoSize.height)
            }

            // A failure is reported before its idle state, so the state change decides.
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Re-evaluated on every state, so a later buffering or ready state sets it back to
                // false.
                stopped = playbackState == Player.STATE_ENDED || player.playerError != null
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            // The provider lets go of a player that may live on in the view model.
            provider.detachFromPlayer(player)
        }
    }
    val battery = remember { BatteryReceiver() }
    DisposableEffect(battery) {
        // Registered for as long as the screen is composed, and paired with the unregister in
        // onDispose.
        battery.register(ctx)
        onDispose { battery.unregister(ctx) }
    }
    // Each slide step would set the window or the stream; they are paced to one per 100 ms.
    val throttle = remember { ThrottledAction(100) }
    // Both slide actions share the one throttle above, so brightness and volume changes are paced
    // together. Each action is rebuilt only when the activity changes.
    val brightness = remember(activity) {
        SlideAction(Icons.Filled.Brightness6, { activity.getActivityBrightness() }) {
            throttle.runThrottled { activity.setActivityBrightness(it) }
        }
    }
    val volume = remember(activity) {
        SlideAction(Icons.Filled.VolumeUp, { with(activity) { getVolume() } }) {
            throttle.runThrottled { with(activity) { setVolume(it) } }
        }
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(
            factory = {
                provider.createView(it).also {
                    provider.setResizeMode(0)
                    // The factory runs once per view, so attachment happens once rather than on
                    // every recomposition.
                    provider.attachToPlayer(player)
                }
            },
            modifier = Modifier.align(Alignment.Center)
        )
        // Drawn over the video and under the bars below, so the bars' buttons get taps first.
        GestureController(vm, brightness, volume, Modifier.fillMaxSize(), VideoGestureContent)
        // The top bar is composed only while the view model says the controls are showing.
        if (vm.controlShowing) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Pops this route; the view model and its player go with the entry.
                IconButton(onClick = { nav.popBackStack() }) {
                    WhiteBackIcon()
                }
                Spacer(Modifier.weight(1f))
                // Top-bar actions go here, before the battery.
                IconButton(onClick = { recordType = 0 }) {
                    Icon(Icons.Filled.Gif, stringResource(R.string.m3u8_generate_gif), tint = Color.White)
                }
                IconButton(onClick = { recordType = 1 }) {
                    Icon(Icons.Filled.Videocam, stringResource(R.string.m3u8_generate_video), tint = Color.White)
                }
                Icon(
                    if (battery.charging.value) Icons.Filled.BatteryChargingFull else Icons.Filled.BatteryStd,
                    contentDescription = null,
                    tint = Color.White
                )
                Text("${battery.level.value}%", color = Color.White)
            }
        }
        // Centered over everything else while stopped.
        if (stopped) {
            Surface(Modifier.align(Alignment.Center), shape = RoundedCornerShape(8.dp)) {
                // Replay clears stopped, rewinds, then calls prepare, because after an error the
                // player sits idle and will not play until it is prepared again.
                Row {
                    IconButton(onClick = { nav.popBackStack() }) {
                        BackIcon()
                    }
                    IconButton(onClick = {
                        stopped = false
                        player.seekTo(0)
                        player.prepare()
                        player.play()
                    }) {
                        ReplayIcon()
                    }
                }
            }
        }
    }
    // The dialog stays while recordType is 0 or 1. The model's onDismissRequest resets it to -1,
    // which removes the dialog.
    if (recordType >= 0) {
        // Records from where the play screen is.
        val model = remember(recordType) {
            // Keyed on the type, so switching between GIF and video builds a new model and
            // captures the current position again.
            CartoonRecordedTaskModel(recordType, uri, player.currentPosition) { recordType = -1 }
        }
        CartoonRecordedTaskDialog(model)
    }
}
