/*
 * Sends a LoadNextAllEventsPage message with the captured performer's id and string to the
 * captured dispatch function when invoked, and returns Unit. The byte in `$r8$classId` does not
 * change the outcome.
 */
package com.galrotro.performer.presentation.logic

import com.galrotro.domain.common.model.performer.Performer

public final class `PerformerPresentation$$ExternalSyntheticLambda45` : Function0<Any?> {
    // Selects which of the merged lambda bodies runs in invoke().
    @JvmField
    public val `$r8$classId`: Byte
    @JvmField
    public val `f$0`: Function1<PerformerMessage, Any?>
    @JvmField
    public val `f$1`: Performer
    @JvmField
    public val `f$2`: String

    override fun invoke(): Any? {
        val passType = this.`f$2`
        val performer = this.`f$1`
        val dispatch = this.`f$0`
        // All four branches build the same message, so every classId value behaves alike.
        when (this.`$r8$classId`.toInt()) {
            0 -> {
                dispatch.invoke(PerformerMessage.LoadNextAllEventsPage(performer.id, passType))
                return Unit
            }
            1 -> {
                dispatch.invoke(PerformerMessage.LoadNextAllEventsPage(performer.id, passType))
                return Unit
            }
            2 -> {
                dispatch.invoke(PerformerMessage.LoadNextAllEventsPage(performer.id, passType))
                return Unit
            }
            else -> {
                dispatch.invoke(PerformerMessage.LoadNextAllEventsPage(performer.id, passType))
                return Unit
            }
        }
    }

    /**
     * str is passed unchanged as the second argument of each LoadNextAllEventsPage message.
     */
    public constructor(function1: Function1<PerformerMessage, Any?>, performer: Performer, str: String, b: Byte) {
        this.`$r8$classId` = b
        this.`f$0` = function1
        this.`f$1` = performer
        this.`f$2` = str
    }
}
