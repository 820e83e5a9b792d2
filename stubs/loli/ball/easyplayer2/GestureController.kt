// Stands in for loli.ball.easyplayer2 (the EasyPlayer2 Compose player library; no Maven registry
// serves it): the view model of a player's controls and a gesture layer over the video, whose
// items show the current gesture's icon, level bar and subject text.
package loli.ball.easyplayer2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

/** A gesture under way: its icon, and for a slide its level from 0 to 1 (null for a tap). */
class ControlGesture(val icon: ImageVector, val level: Float?)

/** A vertical slide on one half of the layer: [start] reads the level it begins at, [set] takes each new level. */
class SlideAction(val icon: ImageVector, val start: () -> Float, val set: (Float) -> Unit)

/** Owns the player: it is released with the view model. */
class ControlViewModel(val exoPlayer: ExoPlayer) : ViewModel() {
    var controlShowing by mutableStateOf(true)
    var gesture by mutableStateOf<ControlGesture?>(null)

    override fun onCleared() {
        exoPlayer.release()
    }
}

class GestureControllerScope(val vm: ControlViewModel)

/**
 * A tap shows or hides the controls, a double tap on the right half seeks ten seconds on, a
 * vertical slide runs [left] or [right] by the half it starts on; [content] shows the gesture.
 */
@Composable
fun GestureController(
    vm: ControlViewModel,
    left: SlideAction,
    right: SlideAction,
    modifier: Modifier = Modifier,
    content: @Composable GestureControllerScope.(ControlViewModel) -> Unit,
) {
    val scope = remember(vm) { GestureControllerScope(vm) }
    Box(
        modifier
            .pointerInput(vm) {
                detectTapGestures(
                    onTap = { vm.controlShowing = !vm.controlShowing },
                    onDoubleTap = {
                        if (it.x > size.width / 2) {
                            vm.exoPlayer.seekTo(vm.exoPlayer.currentPosition + 10_000)
                            vm.gesture = ControlGesture(Icons.Filled.FastForward, null)
                        }
                    }
                )
            }
            .pointerInput(vm, left, right) {
                var action = left
                var level = 0f
                detectVerticalDragGestures(
                    onDragStart = {
                        action = if (it.x < size.width / 2) left else right
                        level = action.start()
                        vm.gesture = ControlGesture(action.icon, level)
                    },
                    onDragEnd = { vm.gesture = null },
                    onDragCancel = { vm.gesture = null },
                    onVerticalDrag = { _, dy ->
                        // Sliding the full height runs the level from 0 to 1; up raises it.
                        level = (level - dy / size.height).coerceIn(0f, 1f)
                        action.set(level)
                        vm.gesture = ControlGesture(action.icon, level)
                    }
                )
            }
    ) {
        val gesture = vm.gesture
        // A tap gesture has no end event, so it is shown for a second.
        LaunchedEffect(gesture) {
            if (gesture != null && gesture.level == null) {
                delay(1000)
                vm.gesture = null
            }
        }
        if (gesture != null) {
            Column(
                Modifier
                    .align(Alignment.Center)
                    .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(8.dp))
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                scope.content(vm)
            }
        }
    }
}

@Composable
fun GestureControllerScope.ControlItemIcon() {
    val gesture = vm.gesture ?: return
    Icon(gesture.icon, contentDescription = null, tint = Color.White)
}

@Composable
fun GestureControllerScope.ControlItemBar() {
    val level = vm.gesture?.level ?: return
    LinearProgressIndicator(progress = { level }, modifier = Modifier.padding(top = 8.dp).width(120.dp))
}

// The subject names a tap gesture; a slide shows its bar instead.
@Composable
fun GestureControllerScope.ControlItemSubject(subject: String) {
    val gesture = vm.gesture ?: return
    if (gesture.level == null) {
        Text(subject, color = Color.White, modifier = Modifier.padding(top = 8.dp))
    }
}
