package com.galrotro.java.tracker

/**
 * Generic [TrackerAction] carrying a prebuilt property map and an action name.
 */
class ArbitraryTrackerAction(
    @JvmField val props: Map<String, Any?>,
    @JvmField val action: String,
) : TrackerAction {
    override val actionName: String
        get() = action

    /**
     * Returns the constructor's map itself rather than a copy.
     */
    override fun buildEventProperties(): Map<String, Any?> {
        return props
    }

    override fun validate() {
        // Nothing to validate.
    }
}
