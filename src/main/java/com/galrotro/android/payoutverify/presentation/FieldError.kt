/*
 * Closed set of parcelable field validation errors; each case is a stateless singleton object.
 */
package com.galrotro.android.payoutverify.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class FieldError : Parcelable {
    @Parcelize
    object Blank : FieldError()
    @Parcelize
    object Invalid : FieldError()

    @Parcelize
    object SsnInvalid : FieldError()
    @Parcelize
    object NotAtLeast18 : FieldError()
}
