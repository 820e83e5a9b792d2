/*
 * Shows the dialog for a recording task held by a CartoonRecordedTaskModel, driven by that model's
 * observable process, type, fps and quality values. While process is -2 the user picks a frame
 * rate and quality and starts the task; any other value swaps in a progress dialog. When the
 * composable leaves composition, the task is stopped and the model's dismiss callback runs.
 */
package com.tortaza.easybangumi4.ui.cartoon_play.cartoon_recorded.task

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.ui.common.LoadingImage
import com.tortaza.easybangumi4.ui.common.LongEditPreferenceItem
import com.tortaza.easybangumi4.ui.common.StringSelectPreferenceItem
import com.tortaza.easybangumi4.ui.common.moeSnackBar
import com.tortaza.easybangumi4.utils.stringRes

// 录制

/**
 * process：
 * -2 初始化，显示参数设置
 * -1 显示进度但不显示百分比
 * 其他 显示进度百分比
 */
@Composable
fun CartoonRecordedTaskDialog(cartoonRecordedTaskModel: CartoonRecordedTaskModel) {

    // Keyed on Unit, so this is set up once, and its dispose block runs only when the dialog
    // leaves composition. Leaving mid-recording therefore stops the task before the model is told
    // to dismiss.
    DisposableEffect(Unit){
        onDispose {
            cartoonRecordedTaskModel.stop()
            cartoonRecordedTaskModel.onDismissRequest()
        }

    }

    if (cartoonRecordedTaskModel.process == -2) {
        AlertDialog(confirmButton = {
            TextButton(onClick = {
                cartoonRecordedTaskModel.start()
            }) {
                Text(text = stringResource(id = R.string.start))
            }
        }, onDismissRequest = {
            cartoonRecordedTaskModel.onDismissRequest()
        }, title = {
            Text(
                text = stringResource(
                    id = when (cartoonRecordedTaskModel.type) {
                        // Only type 1 gets the video title; every other type value falls through
                        // to the GIF title.
                        1 -> R.string.m3u8_generate_video
                        else -> {
                            R.string.m3u8_generate_gif
                        }
                    }
                )
            )
        }, text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only 15 and 30 are offered, so an fps value outside this list makes indexOf pass
                // -1 as the selected index.
                val list = listOf("15", "30")
                StringSelectPreferenceItem(item = list,
                    index = list.indexOf(cartoonRecordedTaskModel.fps.intValue.toString()),
                    title = {
                        Text(text = stringResource(id = R.string.m3u8_fps))
                    }, onIndexChange = {
                        cartoonRecordedTaskModel.fps.intValue = list[it].toInt()
                    })
                // The entered value is a Long and is converted with toInt only after the range
                // check, so it cannot overflow. Values from 1 to 100 inclusive are stored. For
                // example, 0 or 150 shows the error snackbar and leaves quality unchanged.
                LongEditPreferenceItem(value = cartoonRecordedTaskModel.quality.intValue,
                    title = {
                        Text(text = stringResource(id = R.string.m3u8_quality))
                    }, onValueChange = {
                        if (it in 1 until 101) {
                            cartoonRecordedTaskModel.quality.intValue = it.toInt()
                        } else {
                            stringRes(R.string.error_app_hint).moeSnackBar()
                        }
                    })

            }
        })

    } else {
        // Both the confirm button and the dismiss handler are empty, so back presses and outside
        // taps cannot close the progress dialog.
        AlertDialog(confirmButton = {
        }, onDismissRequest = {
        }, text = {
            Row(
               horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
           ) {
                LoadingImage()
                Spacer(modifier = Modifier.width(16.dp))
                // A process of 42 reads as the label, a space and "42%", while -1 leaves just the
                // label and a trailing space.
                Text(
                    text =  stringResource(id = R.string.m3u8_task_process) + " " + if(cartoonRecordedTaskModel.process != -1) "${cartoonRecordedTaskModel.process}%" else "" ,
                )
            }
        })
    }
}
