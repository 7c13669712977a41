package com.galrotro.android.transfers.view.compose.summary

import androidx.compose.runtime.MutableState
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps

// Writes each new props value into the given state
internal fun transferSummaryPropsSetter(
    props: MutableState<TransferSummaryProps>,
): (TransferSummaryProps) -> Unit = { newProps ->
    props.value = newProps
}
