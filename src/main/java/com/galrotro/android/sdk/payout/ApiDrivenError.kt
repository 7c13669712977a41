/*
 * A sealed FieldError family that is both kotlinx-serializable and Parcelable.
 */
package com.galrotro.android.sdk.payout

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public sealed interface ApiDrivenError : FieldError
