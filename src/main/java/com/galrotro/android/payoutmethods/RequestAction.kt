/*
 * Marks whether a payout method request adds a new method or edits an existing one; being
 * Parcelable lets it travel in a Bundle.
 */
package com.galrotro.android.payoutmethods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RequestAction : Parcelable {
    ADD, EDIT;
}
