/*
 * Gives every row the same null content type, while items.get still throws for any index outside
 * the list.
 */
package com.galrotro.android.event.ui.quantityupfront

import com.galrotro.event.presentation.quantityupfront.Props

internal class EnabledContentType(
    private val items: MutableList<List<Props.QuantityOption>>
) : kotlin.Function1<Int, kotlin.Any?> {

    override fun invoke(p1: Int): kotlin.Any? {
        items.get(p1)
        return null
    }

}
