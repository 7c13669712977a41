/*
 * Builds the initial model for a transaction in the loading state, ignoring its null argument;
 * both flags start false.
 */
package com.galrotro.android.sellactivitydetail.view

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailModel
import com.galrotro.presentation.Async

private class ScreenPropsLoadingModel(
    private val transactionId: String,
) : (Nothing?) -> SellActivityDetailModel {
    override fun invoke(model: Nothing?) = SellActivityDetailModel(
        transactionId,
        Async.Loading,
        false,
        false,
    )
}
