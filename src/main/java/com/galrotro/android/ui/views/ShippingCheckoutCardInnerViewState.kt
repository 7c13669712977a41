/*
 * Holds a view's saved UI state (four request callback holders, the address list, the selected and
 * pending addresses, two load flags, an optional add/edit mode and the parent's super state) and
 * flattens it into a Parcel and back. writeToParcel writes every field in a fixed order, and
 * createFromParcel reads them back in that same order. Both sides must stay in lockstep, because a
 * Parcel carries no field names. The address list is preceded by its count, and the optional mode
 * is preceded by a presence flag.
 */
package com.galrotro.android.ui.views

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.rx.binder.RxBinder.StateCallbackIdHolder
import com.galrotro.android.ui.views.ShippingCheckoutCardInnerView.AddEditMode
import com.galrotro.api.model.checkout.ShippingAddress

/**
 * Parcelable state IMPORTANT! Make sure to add new fields to writeToParcel()
 */
@Suppress("UNCHECKED_CAST")
data class ShippingCheckoutCardInnerViewState(
    var listRequestStateIdCallbackHolder: StateCallbackIdHolder? = StateCallbackIdHolder(),
    var setAsDefaultStateCallbackIdHolder: StateCallbackIdHolder? = StateCallbackIdHolder(),
    var removeRequestStateCallbackIdHolder: StateCallbackIdHolder? = StateCallbackIdHolder(),
    var storeAddressStateCallbackIdHolder: StateCallbackIdHolder? = StateCallbackIdHolder(),
    var addresses: MutableList<ShippingAddress> = mutableListOf(),
    var selectedAddress: ShippingAddress? = null,
    /**
     * ShippingAddress pending removal.
     */
    var pendingShippingAddressRemove: ShippingAddress? = null,
    /**
     * Previous default ShippingAddress.
     */
    var previousDefaultAddress: ShippingAddress? = null,
    /**
     * ShippingAddress pending to be set as default.
     */
    var pendingDefaultAddress: ShippingAddress? = null,
    var initialLoad: Boolean = false,
    var hasSentLoadEvent: Boolean = false,
    var addEditMode: AddEditMode? = null,
    var superState: Parcelable? = null
) : Parcelable {

    /**
     * Android looks up this CREATOR by name when rebuilding the state from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ShippingCheckoutCardInnerViewState> = object : Parcelable.Creator<ShippingCheckoutCardInnerViewState> {
            override fun createFromParcel(parcel: Parcel): ShippingCheckoutCardInnerViewState {
                with (parcel) {
                    // Named arguments are evaluated in source order, so the reads here run in the
                    // same sequence as the writes in writeToParcel. Reordering any argument shifts
                    // every later field.
                    return ShippingCheckoutCardInnerViewState(
                        listRequestStateIdCallbackHolder = readParcelable(
                            ShippingCheckoutCardInnerViewState::class.java.classLoader
                        ),
                        setAsDefaultStateCallbackIdHolder = readParcelable(
                            ShippingCheckoutCardInnerViewState::class.java.classLoader
                        ),
                        removeRequestStateCallbackIdHolder = readParcelable(
                            ShippingCheckoutCardInnerViewState::class.java.classLoader
                        ),
                        storeAddressStateCallbackIdHolder = readParcelable(
                            ShippingCheckoutCardInnerViewState::class.java.classLoader
                        ),
                        // Elements are not null-checked when read back
                        addresses = (0 until parcel.readInt()).map {
                            // Reads one address for each unit of the count written by
                            // writeInt(addresses.size). For example, a stored count of 3 consumes
                            // three parcelables before selectedAddress is read.
                            readParcelable<ShippingAddress>(
                                ShippingCheckoutCardInnerViewState::class.java.classLoader
                            )
                        }.toMutableList() as MutableList<ShippingAddress>,
                        selectedAddress = readParcelable(
                            ShippingCheckoutCardInnerViewState::class.java.classLoader
                        ),
                        pendingShippingAddressRemove = readParcelable(
                            ShippingCheckoutCardInnerViewState::class.java.classLoader
                        ),
                        previousDefaultAddress = readParcelable(
                            ShippingCheckoutCardInnerViewState::class.java.classLoader
                        ),
                        pendingDefaultAddress = readParcelable(
                            ShippingCheckoutCardInnerViewState::class.java.classLoader
                        ),
                        initialLoad = parcel.readInt() != 0,
                        hasSentLoadEvent = parcel.readInt() != 0,
                        addEditMode = if (readInt() != 0) {
                            // Reached only when the presence flag is nonzero, matching the
                            // writeString in writeToParcel. valueOf throws if the stored name
                            // matches no AddEditMode constant.
                            AddEditMode.valueOf(readString()!!)
                        } else {
                            null
                        },
                        superState = readParcelable(
                            ShippingCheckoutCardInnerViewState::class.java.classLoader
                        )
                    )
                }
            }

            // The framework calls this to allocate typed arrays when unparcelling arrays of this
            // state.
            override fun newArray(size: Int): Array<ShippingCheckoutCardInnerViewState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field written here must be read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeParcelable(listRequestStateIdCallbackHolder, flags)
            writeParcelable(setAsDefaultStateCallbackIdHolder, flags)
            writeParcelable(removeRequestStateCallbackIdHolder, flags)
            writeParcelable(storeAddressStateCallbackIdHolder, flags)
            // The size is written first so the reader knows how many elements follow. An empty
            // list writes only 0.
            writeInt(addresses.size)
            addresses.forEach { writeParcelable(it, flags) }
            writeParcelable(selectedAddress, flags)
            writeParcelable(pendingShippingAddressRemove, flags)
            writeParcelable(previousDefaultAddress, flags)
            writeParcelable(pendingDefaultAddress, flags)
            // Each Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (initialLoad) 1 else 0)
            writeInt(if (hasSentLoadEvent) 1 else 0)
            // A non-null mode writes 1 followed by its name. A null mode writes only 0, so the
            // reader skips readString.
            if (addEditMode != null) {
                writeInt(1)
                writeString(addEditMode?.name)
            } else {
                writeInt(0)
            }

            // The parent view's state goes last, matching its final read in createFromParcel.
            writeParcelable(superState, flags)
        }
    }
}
