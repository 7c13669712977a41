package com.galrotro.java.tracker

/**
 * Generic [TrackerAction] carrying a prebuilt property map and an action name.
 */
class ArbitraryTrackerAction(
    @JvmField val props: Map<String, String?>,
    @JvmField val action: String,
) : TrackerAction {
    override fun getActionName(): String {
        return action
    }

    /**
     * Returns the constructor's map itself rather than a copy.
     */
    override fun buildEventProperties(): Map<String, String?> {
        return props
    }

    override fun validate() {
        // Nothing to validate.
    }
}
