package com.galrotro.experimentation.core.model

/**
 * Local development switches. An [Assignment] says whether a flag is on; flags without one count
 * as off.
 */
public enum class DevelopmentFlag {
    ALLOW_ROTATING_BARCODE_SCREENSHOTS,
    BACK_TO_YOUR_FILTERS,
    BULK_LISTING_RETRY_V2,
    CSAT_SURVEYS,
    FORCE_AGENDA_VIEW,
    MOCK_BROWSE_API,
    MOCK_INCENTIVE_PROGRAM_API,
    USE_MOCK_TICKETS_API,
    VENUE_AREAS_OVERRIDE,
    ;

    public data class Assignment(
        val flag: DevelopmentFlag,
        val isOn: Boolean,
    )
}
