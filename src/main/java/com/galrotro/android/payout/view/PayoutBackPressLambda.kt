package com.galrotro.android.payout.view

import com.galrotro.android.payout.presentation.props.PayoutProps
import kotlin.jvm.internal.Ref

// Clears the flag before handing the back press on.
internal fun PayoutBackPressLambda(
    ref: Ref.BooleanRef,
    initialized: PayoutProps.Initialized,
): () -> Unit = {
    ref.element = false
    initialized.onBackPress()
}
