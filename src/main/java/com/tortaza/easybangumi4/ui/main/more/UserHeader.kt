/*
 * Draws a full-width header row showing the app icon, then either a login prompt or the user's
 * name and invite count with a logout button. All state comes from the caller, and an empty
 * username selects the logged-out layout.
 */
package com.tortaza.easybangumi4.ui.main.more

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tortaza.easybangumi4.R

@Composable
fun UserHeader(
    username: String,
    inviteCount: Int,
    onClick: () -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp, 0.dp, 16.dp, 16.dp)  // 顶部间距为 0.dp
            .clickable {
                onClick()
            },
        horizontalArrangement =Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.small_icon),
            contentDescription = "App Icon",
            modifier = Modifier.clip(MaterialTheme.shapes.large)
        )
        // Padding on an empty Spacer applies on every side, so 8.dp yields 16.dp of horizontal
        // gap.
        Spacer(modifier = Modifier.padding(8.dp))

        // A username of only spaces is not empty, so it takes the logged-in branch.
        if (username.isEmpty()) {
            // 未登录状态，提示点击登录
            Text(text = "暂未登录(点击登录)")
            Spacer(modifier = Modifier.weight(1f))
        } else {
            // 已登录状态，显示用户信息
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = "欢迎回来: $username", style = MaterialTheme.typography.labelLarge)
                Text(text = "您已邀请${inviteCount}人")
                Text(text = "点击查看详情")

            }
            // The weighted spacer takes all leftover width, which pushes the logout button to the
            // end edge.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = {
                onLogout()
            }, content = `ComposableSingletons$UserHeaderKt`.lambda_1)
        }
    }
}
