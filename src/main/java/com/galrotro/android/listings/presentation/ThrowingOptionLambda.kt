/*
 * Function over an optional string that ignores its argument and always throws
 * NullPointerException.
 */
package com.galrotro.android.listings.presentation

import arrow.core.Option

import kotlin.jvm.functions.Function1

internal class ThrowingOptionLambda : Function1<Option<String?>, Unit> {
    override operator fun invoke(p1: Option<String?>) {
        throw NullPointerException()
    }
}
