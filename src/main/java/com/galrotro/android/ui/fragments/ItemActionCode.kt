package com.galrotro.android.ui.fragments

import androidx.annotation.IntDef

/**
 * What the shipping address screen is opened for, passed as its action code: add a new address,
 * update a saved one, or enter one that is not saved (the codes ShippingAddressDetailFragment acts on).
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ItemActionCode.ADD,
    ItemActionCode.UPDATE,
    ItemActionCode.ENTRY,
)
annotation class ItemActionCode {
    companion object {
        const val ADD = 1
        const val UPDATE = 2
        const val ENTRY = 3
    }
}
