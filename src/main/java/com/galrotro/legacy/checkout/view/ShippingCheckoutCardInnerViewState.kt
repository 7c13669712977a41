/*
 * Holds a shipping-address card's state as one Parcelable: callback id holders for the list,
 * set-default, remove and store requests, the address list, the selected, pending and previous
 * default addresses, load flags, edit mode and the parent's superState.
 */
package com.galrotro.legacy.checkout.view

import android.os.Parcelable
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.api.model.checkout.ShippingAddress
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel, so each must be a type a Parcel can
 * hold.
 */
@Parcelize
data class ShippingCheckoutCardInnerViewState(
    val listRequestStateIdCallbackHolder: RxBinder2.StateCallbackIdHolder,
    val setAsDefaultStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
    val removeRequestStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
    val storeAddressStateCallbackIdHolder: RxBinder2.StateCallbackIdHolder,
    val addresses: MutableList<ShippingAddress>,
    var selectedAddress: ShippingAddress?,
    var pendingShippingAddressRemove: ShippingAddress?,
    var previousDefaultAddress: ShippingAddress?,
    var pendingDefaultAddress: ShippingAddress?,
    var initialLoad: Boolean,
    var hasSentLoadEvent: Boolean,
    val addEditMode: AddEditMode?,
    var superState: Parcelable?,
) : Parcelable
