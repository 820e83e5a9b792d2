/*
 * Shows a share-code panel with a bold heading, a gray description line that can be tapped, a row
 * with the invite count and its buttons, and a card that shows the local share code next to a copy
 * button. The composable holds no state of its own. Every value arrives as a parameter, and every
 * tap goes back to the caller through a callback. The caller must therefore pass a new
 * invitedCount after onRefreshInvited for the shown count to change.
 */
package com.tortaza.easybangumi4.ui.share

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SelfShareCode(
    invitedCount: Int,
    localShareCode: String,
    onCopyLocalShareCode: (String) -> Unit,
    onClickWatchDetails: () -> Unit,
    onRefreshInvited: () -> Unit,
    onClickIncentive: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "你的分享码", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // Tapping this description text is the only way the panel calls onClickWatchDetails.
        Text(
            text = "你可以将软件推荐给你的朋友，即可获得免广告和解锁源的权限！(详细请点击查看)",
            modifier = Modifier.clickable(onClick = onClickWatchDetails),
            color = Color.Gray,
        )
        Row(
            modifier = Modifier.padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(text = "你已经邀请了${invitedCount}人", fontSize = 14.sp)
            // The weighted spacer fills all leftover width, which pushes the buttons to the right
            // edge while the count text stays on the left.
            Spacer(modifier = Modifier.weight(1f))
            // The incentive button is built only when the count is at least 1. With 0 or a
            // negative count it is absent, and the refresh button sits alone at the right.
            if (invitedCount > 0) {
                TextButton(onClick = onClickIncentive, content = ComposableSingletonsShareCodeCardKt.`lambda-1`)
            }
            TextButton(
                onClick = onRefreshInvited,
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                content = ComposableSingletonsShareCodeCardKt.`lambda-2`,
            )
        }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
        ) {
            Row(
                modifier = Modifier.padding(6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(text = localShareCode, fontSize = 16.sp)
                Spacer(modifier = Modifier.weight(1f))
                // The lambda passes the localShareCode of the current composition, so the copy
                // callback gets exactly the string shown beside it.
                TextButton(onClick = { onCopyLocalShareCode(localShareCode) }, content = ComposableSingletonsShareCodeCardKt.`lambda-3`)
            }
        }
    }
}
