/*
 * Provides a modifier for a payout field. When the current NeedsAttention targets this field, it
 * scrolls the field into view and then reports the attention as handled. Otherwise it leaves the
 * modifier unchanged.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.galrotro.android.payout.presentation.props.NeedsAttention

@OptIn(ExperimentalFoundationApi::class)
internal fun Modifier.payoutFieldOneTimeAttentionGrabber(
    bringIntoViewRequester: BringIntoViewRequester,
    thisTarget: NeedsAttention.Target,
    currentlyNeedsAttention: NeedsAttention,
): Modifier = this.composed {
    if (currentlyNeedsAttention is NeedsAttention.Some && currentlyNeedsAttention.target == thisTarget) {
        // The effect is keyed on thisTarget, so it runs once per target while this branch stays
        // composed. onAttentionGrabbed is called only after bringIntoView returns.
        LaunchedEffect(thisTarget) {
            bringIntoViewRequester.bringIntoView()
            currentlyNeedsAttention.onAttentionGrabbed()
        }
        // The requester is attached only in this branch, so it is bound only to the field that the
        // effect scrolls to.
        this.bringIntoViewRequester(bringIntoViewRequester)
    } else {
        this
    }
}
