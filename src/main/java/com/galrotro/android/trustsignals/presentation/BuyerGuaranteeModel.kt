/*
 * State of the buyer guarantee modal: the page view id that Shown tracking sends.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.domain.common.constraint.PageViewId

data class BuyerGuaranteeModel(
    val pageViewId: PageViewId
)
