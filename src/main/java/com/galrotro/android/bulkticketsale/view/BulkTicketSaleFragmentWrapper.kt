/*
 * Creates the wrapper around BulkTicketSaleFragment, storing the args under the "args" key that
 * the fragment's onCreate reads back.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.core.os.bundleOf
import com.galrotro.android.ui.fragments.SgFragmentWrapper
import com.galrotro.android.contract.BulkTicketSaleArgs

/**
 * [BulkTicketSaleArgs] is required to use [create] to create [BulkTicketSaleFragmentWrapper]
 */
public class BulkTicketSaleFragmentWrapper : SgFragmentWrapper<BulkTicketSaleFragment>(BulkTicketSaleFragment::class) {

    public companion object {
        public fun create(args: BulkTicketSaleArgs): BulkTicketSaleFragmentWrapper {
            val bundle = bundleOf("args" to args)
            // Instantiated through the no-argument constructor, then given the bundle as its
            // arguments before it is returned.
            return BulkTicketSaleFragmentWrapper::class.java.getDeclaredConstructor().newInstance().apply {
                arguments = bundle
            }
        }
    }
}
