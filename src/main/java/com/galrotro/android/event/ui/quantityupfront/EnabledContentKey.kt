/*
 * Turns a key function that works on rows into the index-based key lambda a lazy list expects, by
 * looking up the row in items.
 */
package com.galrotro.android.event.ui.quantityupfront

import com.galrotro.event.presentation.quantityupfront.Props

internal class EnabledContentKey(
    private val key: kotlin.Function1<List<Props.QuantityOption>, kotlin.Any?>,
    private val items: MutableList<List<Props.QuantityOption>>
) : kotlin.Function1<Int, kotlin.Any?> {

    override fun invoke(p1: Int): kotlin.Any? {
        return key(items.get(p1))
    }

}
