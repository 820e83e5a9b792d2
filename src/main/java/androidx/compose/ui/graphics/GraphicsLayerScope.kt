package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.PlacementScopeMarker
import androidx.compose.ui.unit.Density

/**
 * Layer properties set inside graphicsLayer; they apply when drawing, without recomposition or
 * relayout.
 */
@PlacementScopeMarker
interface GraphicsLayerScope : Density {

    var alpha: Float
        set
        get

    var scaleX: Float

    var scaleY: Float

    var rotationX: Float

    var rotationY: Float

    var rotationZ: Float

    var cameraDistance: Float

    var transformOrigin: TransformOrigin

    var compositingStrategy: CompositingStrategy

    var shape: Shape

    var clip: Boolean

    var renderEffect: RenderEffect?

    var shadowElevation: Float

    var ambientShadowColor: Color

    var spotShadowColor: Color

    var translationX: Float

    var translationY: Float

    /**
     * Size of the layer's content; read-only.
     */
    val size: Size
}
