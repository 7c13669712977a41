package com.galrotro.android.dayofevent.eventtickets

/** Lets only non-empty lists through. */
internal object NonEmptyListPredicate : (List<Any?>) -> Boolean {
    override fun invoke(list: List<Any?>): Boolean {
        // Returns false for an empty list, so empty lists can be filtered out.
        return list.isNotEmpty()
    }
}
