/*
 * Holds the review controller's only setting, an enabled flag that defaults to false.
 */
package com.galrotro.android.playstoreprompt

public data class PlayStoreReviewControllerConfig(
    public val isEnabled: Boolean = false
)
