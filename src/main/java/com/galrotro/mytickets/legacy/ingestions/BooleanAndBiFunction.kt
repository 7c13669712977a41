/*
 * Returns the logical AND of two booleans as an RxJava BiFunction, usable with combineLatest.
 */
package com.galrotro.mytickets.legacy.ingestions

import io.reactivex.functions.BiFunction

internal class BooleanAndBiFunction : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean): Boolean {
        return t1 && t2
    }
}
