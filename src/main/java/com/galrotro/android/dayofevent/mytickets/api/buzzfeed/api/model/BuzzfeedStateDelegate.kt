package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model

/**
 * Declares no members, and State is not used by anything declared here.
 */
interface BuzzfeedStateDelegate<State>
