// Stands in for RotationMode of the com.alien.gpuimage library (GPUImage for Android), which no
// Maven registry serves: the eight orientations RotationFilter maps its input through.
package com.alien.gpuimage

enum class RotationMode {
    NoRotation,
    RotateLeft,
    RotateRight,
    FlipVertical,
    FlipHorizontal,
    RotateRightFlipVertical,
    RotateRightFlipHorizontal,
    Rotate180,
}
