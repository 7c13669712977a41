/*
 * Parcelable offset and width pair, so it can be stored in a Bundle.
 */
package com.galrotro.android.design.compose.component.control

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionPosition(
    val offset: Float,
    val width: Float,
) : Parcelable
