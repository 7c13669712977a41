/*
 * Turns list taps that track or untrack an event or performer into analytics effects. Each method
 * returns an Effect that does nothing until run. When run, it picks the track or untrack service
 * by the tracked flag, always with the LIST origin, and runs that service's effect in the same
 * scope.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.java.tracker.OnUserEventTrackActionEffectService
import com.galrotro.java.tracker.OnUserEventUntrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerTrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerUntrackActionEffectService
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPerformerUiOrigin
import dev.zacsweers.metro.Inject
import java.math.BigDecimal
import oolong.Effect

/**
 * Keeps no state of its own, so one instance can serve many calls; BrowseTrackerEffects forwards
 * both toggle overloads here.
 */
@Inject
class BrowseTrackToggleTracker(
    private val userEventTrackService: OnUserEventTrackActionEffectService,
    private val userEventUntrackService: OnUserEventUntrackActionEffectService,
    private val userPerformerTrackService: OnUserPerformerTrackActionEffectService,
    private val userPerformerUntrackService: OnUserPerformerUntrackActionEffectService,
) {

    /**
     * Both branches pass the same fields, and only the service differs. The chosen effect is
     * invoked with the current scope and an empty dispatch lambda, so anything it dispatches is
     * ignored rather than sent back as an M.
     */
    fun <M> trackEventTrackToggled(
        eventId: Long,
        tracked: Boolean,
        belongsToSectionId: String?,
        hasImage: Boolean,
        lowestPrice: BigDecimal?,
        score: BigDecimal?,
    ): Effect<M> = {
        val effect = when {
            tracked -> userEventTrackService.userEventTrackEffect(
                eventId = eventId,
                uiOrigin = TsmEnumUserEventUiOrigin.LIST,
                score = score,
                hasPhoto = hasImage,
                lowestPrice = lowestPrice,
                listId = belongsToSectionId,
            )

            else -> userEventUntrackService.userEventUntrackEffect(
                eventId = eventId,
                uiOrigin = TsmEnumUserEventUiOrigin.LIST,
                score = score,
                hasPhoto = hasImage,
                lowestPrice = lowestPrice,
                listId = belongsToSectionId,
            )
        }
        effect(this) {}
    }

    /**
     * Same pattern as the event version, but the two branches differ in their arguments, not just
     * in the service.
     */
    fun <M> trackPerformerTrackToggled(
        performerId: Long,
        tracked: Boolean,
        name: String?,
    ): Effect<M> = {
        // The performer untrack call takes no name, so the name is reported only when tracking.
        val effect = when {
            tracked -> userPerformerTrackService.userPerformerTrackEffect(
                performerId = performerId,
                uiOrigin = TsmEnumUserPerformerUiOrigin.LIST,
                performerName = name,
            )

            else -> userPerformerUntrackService.userPerformerUntrackEffect(
                performerId = performerId,
                uiOrigin = TsmEnumUserPerformerUiOrigin.LIST,
            )
        }
        effect(this) {}
    }
}
