/*
 * Supplies a fresh empty NoCopyArrayList with the given initial capacity on each call.
 */
package com.galrotro.android.listings.presentation

import java.util.concurrent.Callable

internal class NoCopyArrayListCallable(private val capacity: Int) : Callable<NoCopyArrayList<Any?>> {
    public override fun call(): NoCopyArrayList<Any?> = NoCopyArrayList(initialCapacity = capacity)
}
