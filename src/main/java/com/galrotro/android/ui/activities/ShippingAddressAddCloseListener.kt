/*
 * Closes the given ShippingAddressAddActivity when the detail fragment's close action fires.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.ui.fragments.ShippingAddressDetailFragment.OnCloseClickListener

internal class ShippingAddressAddCloseListener(private val activity: ShippingAddressAddActivity) : OnCloseClickListener {

    override fun onCloseClick() {
        activity.finish()
    }
}
