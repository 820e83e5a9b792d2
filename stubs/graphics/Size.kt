// Stands in for Size of the graphics helpers of the GPUImage port, which no Maven registry
// serves: a mutable width and height in pixels.
package graphics

class Size(var width: Int = 0, var height: Int = 0) {

    fun copyFrom(size: Size) {
        width = size.width
        height = size.height
    }
}
