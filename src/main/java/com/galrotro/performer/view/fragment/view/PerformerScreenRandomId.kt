/*
 * Supplies a new random UUID, as its standard string form, on every call.
 */
package com.galrotro.performer.view.fragment.view

import java.util.UUID

object PerformerScreenRandomId : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
