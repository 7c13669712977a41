/*
 * Function that returns true when the given Arrow Option holds no value.
 */
package com.galrotro.android.listings.presentation

import arrow.core.Option

import kotlin.jvm.functions.Function1

internal class IsOptionEmpty : Function1<Option<*>, Boolean> {
    override operator fun invoke(option: Option<*>): Boolean = option.isEmpty()
}
