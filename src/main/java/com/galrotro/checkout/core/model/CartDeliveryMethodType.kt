/*
 * Defines seven delivery kinds as parcelable singleton objects in a closed hierarchy, so a when
 * over them can cover every case without an else branch, and a chosen kind can travel in a Bundle.
 */
package com.galrotro.checkout.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CartDeliveryMethodType : Parcelable {

    @Parcelize
    object Ship : CartDeliveryMethodType()

    @Parcelize
    object Special : CartDeliveryMethodType()

    @Parcelize
    object WillCall : CartDeliveryMethodType()

    @Parcelize
    object Instant : CartDeliveryMethodType()

    @Parcelize
    object Electronic : CartDeliveryMethodType()

    @Parcelize
    object Mobile : CartDeliveryMethodType()

    @Parcelize
    object Pickup : CartDeliveryMethodType()
}
