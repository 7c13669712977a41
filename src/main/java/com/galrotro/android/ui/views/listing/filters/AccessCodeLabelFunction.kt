/*
 * Turns an optional applied access code into the label shown in the listing filters. With no code
 * applied, it returns the localized apply text; otherwise it returns the code itself.
 */
package com.galrotro.android.ui.views.listing.filters

import arrow.core.Option
import com.galrotro.android.R
import com.galrotro.api.model.codes.AppliedCode
import io.reactivex.functions.Function

class AccessCodeLabelFunction(val view: ListingFiltersView) : Function<Option<AppliedCode>, String> {
    override fun apply(appliedCode: Option<AppliedCode>): String {
        return if (appliedCode.isEmpty()) {
            view.context.getString(R.string.sg_apply)
        } else {
            // A present option whose code is null yields an empty label.
            appliedCode.orNull()?.code ?: ""
        }
    }
}
