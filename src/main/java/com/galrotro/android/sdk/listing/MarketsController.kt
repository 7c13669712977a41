package com.galrotro.android.sdk.listing

/**
 * Loads the markets list on request; results and failures arrive through [holder].
 */
public interface MarketsController {
    public val holder: MarketsHolder

    /**
     * Starts the markets request again; a request in flight is replaced.
     */
    public fun request()
}
