package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

/**
 * Declares no members; only its type parameters Input and State are fixed.
 */
interface BuzzfeedInternalController<Input, State> {
}
