package com.galrotro.android.event.ui.listing.vertical

import io.reactivex.functions.Predicate

/**
 * Filters items using the boolean result of OptimalMapConfigIdFunction.
 */
public class ListingsPropsPredicate : Predicate<Any> { override fun test(listingsProps: Any): Boolean =
    OptimalMapConfigIdFunction.invoke(listingsProps) }
