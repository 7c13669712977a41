/*
 * Holds in one immutable snapshot everything the transfer confirmation screen renders: header icon
 * and texts, info rows, partial-sale quantities, optional help section and FAQ link,
 * acknowledgements and the confirm button with its loading flag, plus the confirm and FAQ click
 * callbacks.
 */
package com.galrotro.android.selltransferconfirmation.presentation.props

import com.galrotro.android.sellactivitydetail.presentation.props.ActionFieldRowProps
import com.galrotro.android.sellactivitydetail.presentation.props.HelpSectionProps
import com.galrotro.domain.common.model.sales.timeline.TimelineIconType

data class SellTransferConfirmationProps(
    val icon: TimelineIconType?,
    val title: String,
    val description: String,
    val infoFieldRows: List<ActionFieldRowProps>,
    val isPartialSale: Boolean,
    val partialSaleQuantitySold: Int,
    val partialSaleTotalQuantity: Int,
    val helpSectionProps: HelpSectionProps?,
    val helpFaqLink: String?,
    val acknowledgements: List<AcknowledgementProps>,
    val buttonText: String,
    val isLoading: Boolean,
    val onConfirmClicked: () -> Unit,
    val onFaqLinkClicked: () -> Unit,
)
