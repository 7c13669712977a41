/*
 * Contract with a single no-argument wobble() call that returns nothing.
 */
package com.galrotro.android.event.promotions

interface Wobbleable {
    fun wobble()
}
