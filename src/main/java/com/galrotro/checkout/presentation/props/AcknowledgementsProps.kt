/*
 * Pairs the acknowledgements AsyncProps with the callback run when an explicit acknowledgement is
 * toggled.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.presentation.props.AsyncProps

data class AcknowledgementsProps(
    val acknowledgements: AsyncProps<*, *>,
    val onExplicitAcknowledgementToggled: (acknowledgementType: Any) -> Unit
)
