package com.tortaza.easybangumi4.ui.user

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The labels of LoginPage, each created once and handed to its slot as the same instance.
 */
object `ComposableSingletons$LoginKt` {

    @JvmField
    internal val lambda_1: @Composable () -> Unit = {
        Text("用户名")
    }

    @JvmField
    internal val lambda_2: @Composable () -> Unit = {
        Text("密码")
    }

    // The RowScope receiver fits the button bodies.
    @JvmField
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text("登录")
    }

    @JvmField
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text("注册账号")
    }
}
