package com.tortaza.easybangumi4.ui.cartoon_play

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

import loli.ball.easyplayer2.ControlItemBar
import loli.ball.easyplayer2.ControlItemIcon
import loli.ball.easyplayer2.ControlItemSubject
import loli.ball.easyplayer2.ControlViewModel
import loli.ball.easyplayer2.GestureControllerScope

// Overlay content drawn by the gesture controller
val VideoGestureContent: @Composable GestureControllerScope.(ControlViewModel) -> Unit = {
    ControlItemIcon()
    ControlItemBar()
    ControlItemSubject(stringResource(id = R.string.forward_ten))
}
