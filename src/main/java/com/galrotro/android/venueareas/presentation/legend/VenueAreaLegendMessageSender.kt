/*
 * Turns a no-argument callback into a message: class id 0 dispatches AllClicked, and any other
 * value dispatches ExpandToggled.
 */
package com.galrotro.android.venueareas.presentation.legend

internal class VenueAreaLegendMessageSender(private val function: (Message) -> Unit, private val classId: Byte) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0.toByte() -> function.invoke(Message.AllClicked)
            else -> function.invoke(Message.ExpandToggled)
        }
    }
}
