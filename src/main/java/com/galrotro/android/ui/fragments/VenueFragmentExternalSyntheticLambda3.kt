package com.galrotro.android.ui.fragments

import io.reactivex.functions.Consumer

/**
 * classId is kept but accept behaves identically for every value.
 */
public class VenueFragmentExternalSyntheticLambda3(
    private val classId: Int,
    private val function: (Any) -> Unit
) : Consumer<Any> {
    public override fun accept(t: Any) {
        // Every class id forwards the emitted value to the wrapped function
        function(t)
    }
}
