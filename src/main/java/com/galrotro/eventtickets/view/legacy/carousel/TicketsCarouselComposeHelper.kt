package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.debug.ConfigPreferences
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import java.util.Date

/**
 * What the enhanced carousel cells hand to TicketsCarouselEnhancedTicketProps.create. Epoxy builds
 * the cells from a Context alone, so these are held here rather than injected; each stays null
 * until a host sets it.
 */
internal object TicketsCarouselComposeHelper {
    var legacyAppConfigHelper: ConfigPreferences? = null

    var formatter: ((Date) -> String)? = null

    var eventTicketsExperiments: GetExperimentAssignmentLogic? = null
}
