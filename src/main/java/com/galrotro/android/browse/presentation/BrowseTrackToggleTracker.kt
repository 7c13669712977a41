package com.galrotro.android.browse.presentation

import com.galrotro.java.tracker.OnUserEventTrackActionEffectService
import com.galrotro.java.tracker.OnUserEventUntrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerTrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerUntrackActionEffectService
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPerformerUiOrigin
import dev.zacsweers.metro.Inject
import java.math.BigDecimal

/**
 * Maps a track or untrack toggle onto separate analytics services. Every call reports the LIST
 * origin, whichever screen sent it.
 */
@Inject
class BrowseTrackToggleTracker(
    private val userEventTrackService: OnUserEventTrackActionEffectService,
    private val userEventUntrackService: OnUserEventUntrackActionEffectService,
    private val userPerformerTrackService: OnUserPerformerTrackActionEffectService,
    private val userPerformerUntrackService: OnUserPerformerUntrackActionEffectService,
) {

    fun trackEventTrackToggled(
        eventId: Long,
        tracked: Boolean,
        position: String?,
        hasImage: Boolean,
        minPrice: BigDecimal?,
        avgPerformerScore: BigDecimal?,
    ) = when {
        // Both event branches send the same fields, so only the service called tells a track from
        // an untrack.
        tracked -> userEventTrackService.userEventTrackEffect(
            eventId = eventId,
            origin = TsmEnumUserEventUiOrigin.LIST,
            avgPerformerScore = avgPerformerScore,
            imageExists = hasImage,
            minPrice = minPrice,
            event_position = position,
        )

        else -> userEventUntrackService.userEventUntrackEffect(
            eventId = eventId,
            origin = TsmEnumUserEventUiOrigin.LIST,
            avgPerformerScore = avgPerformerScore,
            imageExists = hasImage,
            minPrice = minPrice,
            event_position = position,
        )
    }

    fun trackPerformerTrackToggled(
        performerId: Long,
        tracked: Boolean,
        position: String?,
    ) = when {
        // The performer untrack call takes no position, so position is reported only when
        // tracking.
        tracked -> userPerformerTrackService.userPerformerTrackEffect(
            performerId = performerId,
            origin = TsmEnumUserPerformerUiOrigin.LIST,
            event_position = position,
        )

        else -> userPerformerUntrackService.userPerformerUntrackEffect(
            performerId = performerId,
            origin = TsmEnumUserPerformerUiOrigin.LIST,
        )
    }
}
