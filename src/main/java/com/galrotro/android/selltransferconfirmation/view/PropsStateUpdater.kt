/*
 * Stores each props value emitted by the presentation into a Compose MutableState, so composables
 * reading that state recompose with the latest props.
 */
package com.galrotro.android.selltransferconfirmation.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.selltransferconfirmation.presentation.props.SellTransferConfirmationProps

internal class PropsStateUpdater(
  private val props: MutableState<SellTransferConfirmationProps?>,
) : Function1<SellTransferConfirmationProps, Unit> {
  override fun invoke(props: SellTransferConfirmationProps) {
        this.props.value = props
    }
}
