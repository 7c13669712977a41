package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

/**
 * Declares no members; only its type parameters Input and State are fixed.
 */
interface BuzzfeedInternalController<Input, State> {
    /** The backend id of the vertical this controller loads; the root uses its tag. */
    val id: String

    fun clear(childId: String)

    fun reload(childId: String, requestType: RequestType)

    fun loadMore(childId: String, ignoreStateCheck: Boolean, requestType: RequestType.ApplicationDriven)
}
