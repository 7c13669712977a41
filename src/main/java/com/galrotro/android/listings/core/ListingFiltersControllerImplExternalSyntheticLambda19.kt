package com.galrotro.android.listings.core

import arrow.core.None
import io.reactivex.functions.Function

// Maps any error to an empty option.
class `ListingFiltersControllerImpl$$ExternalSyntheticLambda19` : Function<Throwable, None> {
    /**
     * Every error, of any type, is swallowed and becomes None.
     */
    override fun apply(throwable: Throwable): None {
        return None
    }
}
