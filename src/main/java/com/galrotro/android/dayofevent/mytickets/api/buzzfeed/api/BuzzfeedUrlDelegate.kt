package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

/**
 * Has no members; Input is contravariant, as in the controllers.
 */
interface BuzzfeedUrlDelegate<in Input : Any>
