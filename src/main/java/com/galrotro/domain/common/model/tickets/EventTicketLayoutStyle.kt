/*
 * Holds optional colors and images for styling an event ticket layout, serializable through
 * kotlinx.serialization and passable between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.rally.Images
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EventTicketLayoutStyle(
    val colors: Colors?,
    val images: Images?,
) : Parcelable
