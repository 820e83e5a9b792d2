/*
 * Hosts a feedback form whose text and result live in FeedbackModel, read here as one state value.
 * Typing goes to updateFeedbackText, the send button calls sendFeedback with the device's Android
 * ID, and the model sets state.dialog to report the outcome. The result dialog then stays up until
 * closeDialog clears it.
 */
package com.tortaza.easybangumi4.ui.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.utils.HardwareUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen() {
    val context = LocalContext.current
    val nav = localNavController.current
    // The factory runs only when the ViewModelStoreOwner has no FeedbackModel yet, so typed text
    // and a pending result survive recomposition and configuration changes.
    val model = viewModel { FeedbackModel() }
    // collectAsState without an initial value needs a StateFlow, so the first frame already shows
    // the model's current state.
    val state by model.state.collectAsState()

    // Closing keeps the typed text, so a failed send can be tried again.
    state.dialog?.let { dialog ->
        AlertDialog(
            onDismissRequest = model::closeDialog,
            confirmButton = {
                TextButton(onClick = model::closeDialog, content = ComposableSingletonsFeedbackScreenKt.lambda_1)
            },
            title = ComposableSingletonsFeedbackScreenKt.lambda_2,
            text = { Text(if (dialog is FeedbackModel.Dialog.Success) "反馈成功，感谢您的反馈！" else "反馈失败，请稍后重试") },
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsFeedbackScreenKt.lambda_3,
                navigationIcon = {
                    IconButton(onClick = { nav.popBackStack() }, content = ComposableSingletonsFeedbackScreenKt.lambda_4)
                },
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The field shows only the model's text, so edits appear only after updateFeedbackText
            // has stored them.
            OutlinedTextField(
                value = state.feedbackText,
                onValueChange = model::updateFeedbackText,
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsFeedbackScreenKt.lambda_5,
                minLines = 5,
            )
            // sendFeedback receives only the ID, so the text it sends comes from the model's own
            // state; this screen does not check for empty text.
            Button(
                onClick = { model.sendFeedback(HardwareUtils.getAndroidId(context)) },
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsFeedbackScreenKt.lambda_6,
            )
        }
    }
}
