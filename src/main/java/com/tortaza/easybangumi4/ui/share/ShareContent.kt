/*
 * Lays out the share screen as one column: the user's own share code and invite total, an
 * activation card, and a banner ad at the bottom. It holds no state of its own; every value comes
 * from the passed State and every user action goes out through the lambdas.
 */
package com.tortaza.easybangumi4.ui.share

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.tortaza.easybangumi4.ui.components.BannerAd

@Composable
fun ShareContent(
    state: ShareScreenViewModel.State,
    onActive: (String) -> Unit,
    onCopyLocalShareCode: (String) -> Unit,
    onClickWatchDetails:()->Unit,
    onRefreshInvited:()->Unit,
    onClickIncentive: ()->Unit,
    modifier: Modifier = Modifier,
){
    Column(
        modifier = modifier
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SelfShareCode(state.totalInvited, state.localShareCode, onCopyLocalShareCode, onClickWatchDetails, onRefreshInvited, onClickIncentive)
        // The activation card animates in or out as isActivated changes, and it is shown only
        // while the state is not activated.
        AnimatedVisibility(!state.isActivated) {
            ActivationCard(onActive = onActive)
        }
        // The weighted spacer sits between the content and the banner; fill is false, so it is not
        // forced to take all the leftover height.
        Spacer(modifier = Modifier.weight(1f, false))
        BannerAd()
    }

}

@Preview(showBackground = true)
@Composable
private fun ShareContentPreview(){

}
