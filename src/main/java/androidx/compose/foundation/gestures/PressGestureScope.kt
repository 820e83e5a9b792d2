package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {

    /**
     * Suspends until the pointer goes up; false means the press was cancelled.
     */
    public suspend fun tryAwaitRelease(): Boolean

    public suspend fun awaitRelease()
}
