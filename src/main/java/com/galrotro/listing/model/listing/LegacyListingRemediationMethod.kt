/*
 * Models the remediation method as a closed set of cases, so a when-expression covering both
 * subclasses is exhaustive.
 */
package com.galrotro.listing.model.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The type of remediation method.
 */
public sealed class LegacyListingRemediationMethod : Parcelable {

    @Parcelize
    public object AccessCode : LegacyListingRemediationMethod()

    /**
     * Carries the method only as its raw API string.
     */
    @Parcelize
    public data class Default(
        public val apiValue: String,
    ) : LegacyListingRemediationMethod()

    public companion object
}
