/*
 * Holds the navigation arguments for the wallet manager sheet and rebuilds them from a Bundle in
 * fromBundle, which accepts only a non-null eventId entry and throws otherwise.
 */
package com.galrotro.wallet.view.manager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.domain.common.identifier.EventId
import java.io.Serializable

public data class WalletManagerBottomSheetFragmentArgs constructor(
    val eventId: EventId
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WalletManagerBottomSheetFragmentArgs {
            // Uses this class's loader so that a Parcelable or Serializable EventId can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(WalletManagerBottomSheetFragmentArgs::class.java.classLoader)
            val __eventId : EventId?
            if (bundle.containsKey("eventId")) {
                // Checks the EventId type itself; only a Parcelable or Serializable type is read,
                // any other type raises UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(EventId::class.java) ||
                    Serializable::class.java.isAssignableFrom(EventId::class.java)
                ) {
                    __eventId = bundle.get("eventId") as EventId?
                    if (__eventId == null) {
                        throw IllegalArgumentException(
                            "Argument \"eventId\" is marked as non-null but" +
                                " was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(EventId::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
                }
            } else {
                // A missing key is an error because eventId has no default value.
                throw IllegalArgumentException("Required argument \"eventId\" is" +
                    " missing and does not have an android:defaultValue")
            }
            return WalletManagerBottomSheetFragmentArgs(__eventId)
        }
    }
}
