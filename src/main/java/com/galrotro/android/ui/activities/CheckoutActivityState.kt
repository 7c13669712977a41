/*
 * Declares a stateless, parcelable singleton that can serve as an activity's saved state.
 */
package com.galrotro.android.ui.activities

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
object CheckoutActivityState : Parcelable
