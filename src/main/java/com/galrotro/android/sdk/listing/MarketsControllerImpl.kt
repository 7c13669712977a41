package com.galrotro.android.sdk.listing

/**
 * Declares no members, so an instance holds no state and offers no behaviour.
 */
internal class MarketsControllerImpl
