/*
 * Carries return-policy text as a summary title and body, plus a detail title and rich body.
 */
package com.galrotro.checkout.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartReturnPolicy(
    val summaryDisplayTitle: String,
    val summaryDisplayBody: String,
    val detailDisplayTitle: String,
    val richDetailDisplayBody: String
) : Parcelable
