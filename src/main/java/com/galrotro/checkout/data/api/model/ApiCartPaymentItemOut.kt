package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiCartPaymentItemOut : Parcelable
