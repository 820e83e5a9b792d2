/*
 * Defines the fixed set of extension push methods, each pairing a string identifier with
 * composable lambdas that resolve its localized label and description.
 */
package com.tortaza.easybangumi4.ui.extension_push

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

/**
 * Label and description are lambdas because stringResource needs an active composition, so they
 * can only be invoked from composable code.
 */
sealed class ExtensionPushType(
    val identify: String, // 用于区分不同类型的扩展推送
    val label: @Composable () -> String, // 显示的标签
    val desc: @Composable () -> String, // 显示的描述
) {


    data object FromCode : ExtensionPushType(
        identify = "from_code",
        label = {
            stringResource(id = R.string.from_code)
        },
        desc = {
            stringResource(id = R.string.from_code_desc)
        }
    )

    data object FromFileUrl : ExtensionPushType(
        identify = "from_file_url",
        label = {
            stringResource(id = R.string.from_file_url)
        },
        desc = {
            stringResource(id = R.string.from_file_url_desc)
        }
    )


    /**
     * Its identify value is "from_file_repo", not the object name.
     */
    data object FromRepo : ExtensionPushType(
        identify = "from_file_repo",
        label = {
            stringResource(id = R.string.from_file_repo)
        },
        desc = {
            stringResource(id = R.string.from_file_repo_desc)
        }
    )

}
