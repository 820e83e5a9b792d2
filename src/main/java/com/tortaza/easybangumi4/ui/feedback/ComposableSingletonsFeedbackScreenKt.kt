/*
 * Keeps the feedback screen's fixed composable pieces as single shared lambdas: plain text labels,
 * one label read from string resources, and a back-arrow icon whose description also comes from
 * resources. Because they are vals in an object, each lambda is built once and reused on every
 * composition.
 */
package com.tortaza.easybangumi4.ui.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

object ComposableSingletonsFeedbackScreenKt {
    /**
     * The RowScope receiver lets this lambda and lambda_6 be passed where row content is expected,
     * such as a Material3 button body.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("确认")
    }
    internal val lambda_2: @Composable () -> Unit = {
        Text("反馈结果")
    }
    internal val lambda_3: @Composable () -> Unit = {
        Text(stringResource(R.string.app_compat_contact_current))
    }
    internal val lambda_4: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, stringResource(R.string.action_back))
    }
    internal val lambda_5: @Composable () -> Unit = {
        Text("问题描述")
    }
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text("上传反馈")
    }
}
