/*
 * Models remediation methods as parcelable variants: an object tied to the value "access-code", or
 * Default holding any other API string.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * apiValue is only a constructor parameter, so the base type stores no property for it; only
 * Default exposes its value.
 */
sealed class ListingRemediationMethod(apiValue: String) : Parcelable {

    @Parcelize
    public object AccessCode : ListingRemediationMethod("access-code")

    public companion object

    @Parcelize
    public data class Default(
        val apiValue: String
    ) : ListingRemediationMethod(apiValue)
}
