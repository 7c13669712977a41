/*
 * Sealed Parcelable base with no members; its subtypes supply every field.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable

sealed class CartPaymentItemOut : Parcelable
