/*
 * Runs one clip recording as a small state machine for the dialog. process is -2 while the form
 * shows, -1 after start until the first frame, then 0 to 100 percent. start builds the chain
 * player, SurfaceInput, RotationFilter, FrameSink and bounded channel, then a coroutine on IO
 * drains the channel into the writer. stop tears the chain down and closes the channel, which lets
 * the coroutine close the writer and return process to -2.
 */
package com.tortaza.easybangumi4.ui.cartoon_play.cartoon_recorded.task

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import app.render.SurfaceInput
import com.alien.gpuimage.RotationMode
import com.tortaza.easybangumi4.APP
import com.tortaza.easybangumi4.utils.toast
import filter.RotationFilter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.render.FrameSink

/**
 * Records CLIP_US of the media at uri from position (ms) into a GIF (type other than 1) or a video
 * (type 1) under the app's files, record/. A player of its own decodes into a SurfaceInput; its
 * frames go through a RotationFilter to a FrameSink and on to the writer.
 */
class CartoonRecordedTaskModel(
    val type: Int,
    private val uri: String,
    private val position: Long,
    val onDismissRequest: () -> Unit,
) {
    /**
     * Snapshot state, so the dialog recomposes as the coroutine updates it.
     */
    var process by mutableIntStateOf(-2)
    /**
     * Read once in start, so changing fps or quality mid-recording affects only the next
     * recording.
     */
    val fps = mutableIntStateOf(15)
    val quality = mutableIntStateOf(50)

    private val scope = MainScope()
    private var player: ExoPlayer? = null
    private var input: SurfaceInput? = null
    private var frames: Channel<Pair<Bitmap, Long>>? = null

    fun start() {
        // Ignored unless the form is showing, so a second tap cannot start a second chain.
        if (process != -2) return
        process = -1
        // Uses the external app files folder when available, else internal files; mkdirs does
        // nothing harmful when the folder exists.
        val dir = File(APP.getExternalFilesDir(null) ?: APP.filesDir, "record").apply { mkdirs() }
        // Named by start time in milliseconds, with mp4 for type 1 and gif for anything else.
        val file = File(dir, "${System.currentTimeMillis()}.${if (type == 1) "mp4" else "gif"}")
        val writer = if (type == 1) {
            VideoWriter(file, fps.intValue, quality.intValue)
        } else {
            GifWriter(file, fps.intValue, quality.intValue)
        }
        // Frames wait for the writer here; when it lags, the newest are dropped.
        val frames = Channel<Pair<Bitmap, Long>>(2).also { this.frames = it }
        val input = SurfaceInput().also { this.input = it }
        val filter = RotationFilter()
        // Sets the filter's texture coordinates: the frames come upright from the renderer.
        filter.setInputRotation(RotationMode.NoRotation, 0)
        input.addTarget(filter)
        // trySend fails instead of waiting when both slots are full, so the frame is lost rather
        // than blocking the renderer.
        filter.addTarget(FrameSink(fps.intValue) { bitmap, timeUs -> frames.trySend(bitmap to timeUs) })
        player = ExoPlayer.Builder(APP).build().apply {
            // Muted, since only the picture is recorded.
            volume = 0f
            setVideoSurface(input.surface)
            addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    // Keeps the input's size and rotation in step with the stream.
                    input.updateSize(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Media shorter than the clip ends the recording early.
                    if (playbackState == Player.STATE_ENDED) this@CartoonRecordedTaskModel.stop()
                }

                override fun onPlayerError(error: PlaybackException) {
                    error.message?.toast()
                    this@CartoonRecordedTaskModel.stop()
                }
            })
            // Starts at position, in milliseconds.
            setMediaItem(MediaItem.fromUri(uri), position)
            prepare()
            play()
        }
        scope.launch(Dispatchers.IO) {
            var first = -1L
            // The loop ends only after stop closes the channel and the buffered frames have been
            // taken.
            for ((bitmap, timeUs) in frames) {
                // Times are made relative to the first frame received. Example: with the first
                // frame at 3,000,000 µs, a frame at 8,000,000 µs is written at 5,000,000 and
                // process becomes 50.
                if (first < 0) first = timeUs
                writer.write(bitmap, timeUs - first)
                process = ((timeUs - first) * 100 / CLIP_US).toInt().coerceAtMost(100)
                // After ten seconds, stop runs on Main, where the player was built. Frames still
                // buffered are drained and written.
                if (timeUs - first >= CLIP_US) withContext(Dispatchers.Main) { stop() }
            }
            writer.close()
            withContext(Dispatchers.Main) {
                // With no frames the writer never made the file, so nothing is announced.
                if (file.exists()) file.path.toast()
                process = -2
            }
        }
    }

    // Ends the recording; what was written so far is closed into the file, then the form shows again.
    fun stop() {
        // Each field is nulled, so repeated calls do nothing. Closing the channel is what ends the
        // writer loop in start.
        player?.release()
        player = null
        input?.release()
        input = null
        frames?.close()
        frames = null
    }

    private companion object {
        // A clip of ten seconds from the play position.
        const val CLIP_US = 10_000_000L
    }
}
