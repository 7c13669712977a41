package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.BulkTicketSaleArgs

/**
 * Returns an instance of the loading model for the screen.
 */
internal class BulkTicketSaleScreenLoadingModelFactory(
    private val args: BulkTicketSaleArgs,
) : (Any?) -> BulkTicketSaleModel {
    /**
     * The input is ignored. Each call returns a new Loading model built from the same args.
     */
    override fun invoke(ignored: Any?) = BulkTicketSaleModel.Loading(args)
}
