/*
 * Turns a timed stream of bitmaps into a file. GifWriter hand-encodes a GIF89a with a fixed
 * palette and its own LZW; VideoWriter feeds MediaCodec's H.264 encoder and a MediaMuxer. Both
 * create their output on the first write, so a writer that gets no frames leaves no file. Both
 * expect writes in time order, followed by one close.
 */
package com.tortaza.easybangumi4.ui.cartoon_play.cartoon_recorded.task

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream

/**
 * Writes recorded frames, each with its time in microseconds from the first, into a file made at
 * the first frame; close() ends the file.
 */
interface RecordWriter {
    /**
     * timeUs is in microseconds, relative to the first frame.
     */
    fun write(bitmap: Bitmap, timeUs: Long)
    fun close()
}

/**
 * An animated GIF scaled to quality percent, in the 6x6x6 colour cube; each frame lasts until the
 * next one's time, the last 1/fps.
 */
class GifWriter(private val file: File, private val fps: Int, private val quality: Int) : RecordWriter {
    /**
     * Null until the first frame, which also fixes the size of every later frame.
     */
    private var out: OutputStream? = null
    /**
     * Each frame is held back one write, since its delay is known only when the next frame's time
     * arrives.
     */
    private var pending: ByteArray? = null
    private var pendingUs = 0L
    private var width = 0
    private var height = 0

    override fun write(bitmap: Bitmap, timeUs: Long) {
        if (out == null) {
            // Scaled by quality percent, with at least 1 pixel: 1920 at 50 gives 960, and at 0
            // gives 1.
            width = maxOf(1, bitmap.width * quality / 100)
            height = maxOf(1, bitmap.height * quality / 100)
            out = BufferedOutputStream(file.outputStream()).apply { writeHeader(this) }
        }
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        // Each channel is cut into 6 levels and combined as r*36+g*6+b. Example: pure red gives
        // 5*36 = 180, and white gives 215.
        val indices = ByteArray(pixels.size) {
            val c = pixels[it]
            ((c shr 16 and 0xFF) * 6 / 256 * 36 + (c shr 8 and 0xFF) * 6 / 256 * 6 + (c and 0xFF) * 6 / 256).toByte()
        }
        // Writes the previous frame with the gap to this one as its delay: frames at 0 and 66,666
        // µs give 6 hundredths.
        pending?.let { writeFrame(it, timeUs - pendingUs) }
        pending = indices
        pendingUs = timeUs
    }

    override fun close() {
        val out = out ?: return
        // The last frame gets one frame period, e.g. 1,000,000 / 15 = 66,666 µs.
        pending?.let { writeFrame(it, 1_000_000L / fps) }
        // 0x3B is the GIF trailer.
        out.write(0x3B)
        out.close()
    }

    /**
     * Little-endian 16-bit value, as GIF stores all sizes.
     */
    private fun OutputStream.short(value: Int) {
        write(value and 0xFF)
        write(value shr 8 and 0xFF)
    }

    private fun writeHeader(out: OutputStream) = out.run {
        write("GIF89a".toByteArray())
        short(width)
        short(height)
        // A global table of 256 colours: the 216 of the cube, then black.
        write(0xF7)
        write(0)
        write(0)
        for (i in 0 until 256) {
            if (i < 216) {
                // Level times 51 maps 0..5 onto 0..255, so index 180 gives 255, 0, 0.
                write(i / 36 * 51)
                write(i / 6 % 6 * 51)
                write(i % 6 * 51)
            } else {
                write(ByteArray(3))
            }
        }
        // Loops forever.
        write(byteArrayOf(0x21, 0xFF.toByte(), 0x0B))
        write("NETSCAPE2.0".toByteArray())
        // Sub-block of 3 bytes: 1, then loop count 0, meaning unbounded, then the terminator.
        write(byteArrayOf(3, 1, 0, 0, 0))
    }

    private fun writeFrame(indices: ByteArray, durationUs: Long) {
        val out = out ?: return
        // Graphic control extension: 4 data bytes and no disposal or transparency flags, followed
        // by the delay.
        out.write(byteArrayOf(0x21, 0xF9.toByte(), 4, 0))
        // Delay in hundredths of a second, kept within 1..65535.
        out.short((durationUs / 10_000).toInt().coerceIn(1, 0xFFFF))
        // Transparent index 0 and the terminator, then the image descriptor at left 0, top 0.
        out.write(byteArrayOf(0, 0, 0x2C, 0, 0, 0, 0))
        out.short(width)
        out.short(height)
        // No local table and no interlace, then minimum code size 8 for 256-colour indices.
        out.write(0)
        out.write(8)
        val data = lzw(indices)
        // Data goes in sub-blocks of at most 255 bytes, each led by its length: 600 bytes become
        // 255, 255 and 90. A zero byte ends them.
        for (start in data.indices step 255) {
            val end = minOf(start + 255, data.size)
            out.write(end - start)
            out.write(data, start, end - start)
        }
        out.write(0)
    }

    // GIF's LZW: codes of 9 to 12 bits, least significant bit first, the table cleared when full.
    private fun lzw(indices: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // Maps a prefix code and next index, packed as prefix shl 8 or c, to the code for that
        // longer string.
        val table = HashMap<Int, Int>()
        var codeSize = 9
        // 256 is clear and 257 is end of information, so new strings start at 258.
        var next = 258
        var bits = 0
        var bitCount = 0
        fun emit(code: Int) {
            // Appends the code above the pending bits and flushes whole bytes, lowest first.
            bits = bits or (code shl bitCount)
            bitCount += codeSize
            while (bitCount >= 8) {
                out.write(bits and 0xFF)
                bits = bits ushr 8
                bitCount -= 8
            }
            // Widens codes once next reaches the current limit, e.g. from 9 to 10 bits at 512, and
            // never past 12.
            if (next >= 1 shl codeSize && codeSize < 12) codeSize++
        }
        emit(CLEAR)
        // The first index starts the current string; a frame always has at least one pixel, since
        // its sides are at least 1.
        var prefix = indices[0].toInt() and 0xFF
        for (i in 1 until indices.size) {
            val c = indices[i].toInt() and 0xFF
            val key = prefix shl 8 or c
            val code = table[key]
            // The longer string is already known, so it becomes the current one and the next index
            // is tried.
            if (code != null) {
                prefix = code
                continue
            }
            emit(prefix)
            // Codes run to 4095. When next would pass that, a clear code resets the table and code
            // size instead of adding an entry.
            if (next < 4096) {
                table[key] = next++
            } else {
                emit(CLEAR)
                table.clear()
                next = 258
                codeSize = 9
            }
            prefix = c
        }
        emit(prefix)
        emit(CLEAR + 1)
        // Flushes the last partial byte.
        if (bitCount > 0) out.write(bits and 0xFF)
        return out.toByteArray()
    }

    private companion object {
        const val CLEAR = 256
    }
}

/**
 * An H.264 MP4 whose bit rate grows with quality; the codec takes each frame as YUV 4:2:0.
 */
class VideoWriter(private val file: File, private val fps: Int, private val quality: Int) : RecordWriter {
    /**
     * Created with the muxer on the first frame, so close without any frames does nothing.
     */
    private var codec: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    /**
     * Set when the encoder reports its output format; samples are written only after that.
     */
    private var track = -1
    private val info = MediaCodec.BufferInfo()

    override fun write(bitmap: Bitmap, timeUs: Long) {
        // H.264 needs even sides.
        val width = bitmap.width / 2 * 2
        val height = bitmap.height / 2 * 2
        val codec = codec ?: MediaCodec.createEncoderByType(MIME).also {
            val format = MediaFormat.createVideoFormat(MIME, width, height).apply {
                setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
                // Example: 1280x720 at 15 fps and quality 50 gives 921,600 * 15 / 10 * 50 / 100 =
                // 691,200 bits per second. The floor is 100,000.
                setInteger(MediaFormat.KEY_BIT_RATE, maxOf(100_000, width * height * fps / 10 * quality / 100))
                setInteger(MediaFormat.KEY_FRAME_RATE, fps)
                // One key frame per second.
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            }
            it.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            it.start()
            codec = it
            muxer = MediaMuxer(file.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        }
        // Blocks until the encoder has a free input buffer.
        val index = codec.dequeueInputBuffer(-1)
        val image = codec.getInputImage(index) ?: return
        val pixels = IntArray(width * height)
        // The stride is the even width, so only the top-left width-by-height region is read.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val (y, u, v) = image.planes
        for (row in 0 until height) {
            for (col in 0 until width) {
                val c = pixels[row * width + col]
                val r = c shr 16 and 0xFF
                val g = c shr 8 and 0xFF
                val b = c and 0xFF
                // BT.601 limited range; chroma from the top-left pixel of each 2x2 block.
                y.buffer.put(row * y.rowStride + col * y.pixelStride, ((66 * r + 129 * g + 25 * b + 128 shr 8) + 16).toByte())
                // Chroma is written once per 2x2 block, at half the row and half the column.
                if (row % 2 == 0 && col % 2 == 0) {
                    val at = row / 2
                    u.buffer.put(at * u.rowStride + col / 2 * u.pixelStride, ((-38 * r - 74 * g + 112 * b + 128 shr 8) + 128).toByte())
                    v.buffer.put(at * v.rowStride + col / 2 * v.pixelStride, ((112 * r - 94 * g - 18 * b + 128 shr 8) + 128).toByte())
                }
            }
        }
        // Reports the size of a packed 4:2:0 frame at 1.5 bytes per pixel: 1,382,400 for 1280x720.
        codec.queueInputBuffer(index, 0, width * height * 3 / 2, timeUs, 0)
        // Drains without blocking, so coded frames reach the muxer during recording.
        drain(codec, false)
    }

    override fun close() {
        val codec = codec ?: return
        // An empty buffer flagged end of stream makes the encoder flush what it holds.
        codec.queueInputBuffer(codec.dequeueInputBuffer(-1), 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        drain(codec, true)
        codec.stop()
        codec.release()
        muxer?.stop()
        muxer?.release()
    }

    // Moves the coded frames to the muxer; at the end, until the end of stream comes out.
    private fun drain(codec: MediaCodec, end: Boolean) {
        val muxer = muxer ?: return
        while (true) {
            // Waits up to 10 ms for output.
            val index = codec.dequeueOutputBuffer(info, 10_000)
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The muxer can only start once its track is added, so samples wait for this.
                track = muxer.addTrack(codec.outputFormat)
                muxer.start()
            } else if (index >= 0) {
                // Codec config data is skipped because the output format already carries it to the
                // muxer.
                if (info.size > 0 && info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                    muxer.writeSampleData(track, codec.getOutputBuffer(index)!!, info)
                }
                codec.releaseOutputBuffer(index, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
            } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER && !end) {
                // When nothing is ready during recording, it returns to take the next frame; at
                // the end it keeps polling until end of stream.
                return
            }
        }
    }

    private companion object {
        const val MIME = MediaFormat.MIMETYPE_VIDEO_AVC
    }
}
