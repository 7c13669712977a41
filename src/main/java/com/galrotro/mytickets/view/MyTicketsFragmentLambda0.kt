/*
 * Maps a value to a key or content type for the tickets list, with classId choosing the mapping:
 * rows and item specs give their key, a card list gives its keys in the same order, and rows give
 * their content type.
 */
package com.galrotro.mytickets.view

import com.galrotro.mytickets.legacy.MyTicketsItemSpec
import com.galrotro.mytickets.presentation.Model

class MyTicketsFragmentLambda0(val classId: Byte) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (classId.toInt()) {
            // This branch only checks that the input is a Model, and the result is always null.
            0 -> {
                it as Model
                return null
            }
            1 -> {
                val row = it as MyTicketsListComposables.Row
                return row.key
            }
            4 -> {
                val item = it as MyTicketsItemSpec
                return item.key
            }
            3 -> {
                val cards = it as List<MyTicketsItemSpec.Card>
                return cards.map { it.key }
            }
            2 -> {
                val row = it as MyTicketsListComposables.Row
                return row.contentType
            }
            else -> {
                it as Long
                return Unit
            }
        }
    }
}
