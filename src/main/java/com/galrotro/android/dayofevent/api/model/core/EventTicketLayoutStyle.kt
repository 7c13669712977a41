/*
 * Groups optional colors and images into one parcelable style value.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EventTicketLayoutStyle(
    val colors: Colors?,
    val images: Images?,
) : Parcelable
