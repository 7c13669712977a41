/*
 * Three parcelable singleton modes, so a mode can be passed inside a Bundle or Intent.
 */
package com.galrotro.android.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddEditMode : Parcelable {
    @Parcelize
    object Add : AddEditMode()

    @Parcelize
    object Edit : AddEditMode()

    @Parcelize
    object EntryOnly : AddEditMode()
}
