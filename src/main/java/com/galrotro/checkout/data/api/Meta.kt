/*
 * Holds a single integer status as a Parcelable value.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class Meta(val status: Int) : Parcelable
