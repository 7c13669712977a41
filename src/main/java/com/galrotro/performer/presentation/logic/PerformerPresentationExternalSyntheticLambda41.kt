/*
 * Sends one PerformerMessage built from the captured performer to the captured dispatch function
 * when invoked, and returns Unit. The byte in `$r8$classId` chooses the message: track, untrack,
 * one of several explainer messages, or a share request. Whatever dispatch returns is discarded.
 */
package com.galrotro.performer.presentation.logic

import com.galrotro.domain.common.model.performer.Performer

public final class `PerformerPresentation$$ExternalSyntheticLambda41` : Function0<Any?> {
    // Selects which of the merged lambda bodies runs in invoke().
    @JvmField
    public val `$r8$classId`: Byte
    @JvmField
    public val `f$0`: Function1<PerformerMessage, Any?>
    @JvmField
    public val `f$1`: Performer

    override fun invoke(): Any? {
        val performer = this.`f$1`
        val dispatch = this.`f$0`
        // Classes 0, 1, 8 and 9 send Track. Classes 2 and 3 send BuyerGuaranteeExplainer. Classes
        // 4, 5, 6 and 7 each send their own message.
        when (this.`$r8$classId`.toInt()) {
            0 -> {
                dispatch.invoke(PerformerMessage.Tracking.Track(performer))
                return Unit
            }
            1 -> {
                dispatch.invoke(PerformerMessage.Tracking.Track(performer))
                return Unit
            }
            2 -> {
                dispatch.invoke(PerformerMessage.BuyerGuaranteeExplainer(performer))
                return Unit
            }
            3 -> {
                dispatch.invoke(PerformerMessage.BuyerGuaranteeExplainer(performer))
                return Unit
            }
            4 -> {
                dispatch.invoke(PerformerMessage.NflAuthenticatedExplainer(performer))
                return Unit
            }
            5 -> {
                dispatch.invoke(PerformerMessage.MlbVerifiedExplainer(performer))
                return Unit
            }
            6 -> {
                dispatch.invoke(PerformerMessage.OfficialBoxOfficeExplainer(performer))
                return Unit
            }
            7 -> {
                dispatch.invoke(PerformerMessage.Tracking.Untrack(performer))
                return Unit
            }
            8 -> {
                dispatch.invoke(PerformerMessage.Tracking.Track(performer))
                return Unit
            }
            9 -> {
                dispatch.invoke(PerformerMessage.Tracking.Track(performer))
                return Unit
            }
            else -> {
                // Any classId outside 0 to 9, including negative bytes, sends the Share navigation
                // request.
                dispatch.invoke(PerformerMessage.Navigation.Request.Share(performer))
                return Unit
            }
        }
    }

    /**
     * `f$0` receives every message, and `f$1` is the performer put into each one.
     */
    public constructor(function1: Function1<PerformerMessage, Any?>, performer: Performer, b: Byte) {
        this.`$r8$classId` = b
        this.`f$0` = function1
        this.`f$1` = performer
    }
}
