/*
 * Works out the size a video view should take from its measure specs, a video size set beforehand
 * and a numeric scale mode. Depending on the mode, the result fits, fills, stretches, keeps the
 * raw size, matches the height, or forces 16:9 or 4:3.
 */
package app.display

import android.view.View
import kotlin.math.abs

class VideoSizeMeasurer {
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var scaleMode: Int = 0
    private var rotation: Int = 0
    companion object {
        const val MAX_SCALE = 8
    }

    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // Quarter-turn rotations swap the specs so the sizes are compared in the video's own
        // orientation.
        if (rotation == 90 || rotation == 270) {
            val tmp: Int = widthMeasureSpec
            widthMeasureSpec = heightMeasureSpec
            heightMeasureSpec = tmp
        }
        var width: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        var height: Int = View.MeasureSpec.getSize(heightMeasureSpec)
        "$width $height".logLongMessage("MeasureHelper")
        // Until a non-zero video size is set, the available space is returned unchanged.
        if (videoWidth == 0 || videoHeight == 0) {
            return intArrayOf(width, height)
        }
        // 视频比控件更宽
        val bLargeVideoAspect = videoWidth * height > width * videoHeight
        // For a 1920x1080 video in a 1000x1000 space, the video is wider because 1920*1000 >
        // 1000*1080. The default branch then fits the width to give 1000x562, while mode 5 fills
        // to give 1777x1000.
        return when (scaleMode) {
            1 -> {
                // Dividing before multiplying makes a width of 1000 give 62*9 = 558 rather than
                // 562.
                val newHeight = width / 16 * 9
                if (height > newHeight) intArrayOf(width, newHeight) else intArrayOf(height / 9 * 16, height)
            }
            2 -> {
                val newHeight = width / 4 * 3
                if (height > newHeight) intArrayOf(width, newHeight) else intArrayOf(height / 3 * 4, height)
            }
            3 -> intArrayOf(width, height)
            4 -> intArrayOf(videoWidth, videoHeight)
            5 -> if (bLargeVideoAspect){
                intArrayOf(videoWidth * height / videoHeight, height)
            } else{
                intArrayOf(width, width * videoHeight / videoWidth)
            }
            6 -> {
                // 在两个缩放比例中选更接近 1 的一个
                var scale = (width.toFloat() /this.videoWidth)
                val heightScale = (height.toFloat() /this.videoHeight)
                // In the example above, the height scale of 0.926 is nearer 1 than the width scale
                // of 0.52, which gives 1777x1000. A tie also picks the height scale.
                if (!(abs(scale-1)<abs(heightScale-1))) scale = heightScale
                val aspectWidth = (scale * this.videoWidth).toInt()
                val aspectHeight = (scale * this.videoHeight).toInt()
                intArrayOf(aspectWidth, aspectHeight)
            }
            7 -> intArrayOf(height * videoWidth / videoHeight, height)
            else -> if (bLargeVideoAspect){
                intArrayOf(width, width * videoHeight / videoWidth)
            } else{
                intArrayOf(videoWidth * height / videoHeight, height)
            }
        }
    }
    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    fun setScaleMode(videoScaleMode: Int) {
        scaleMode = videoScaleMode
    }
}
