/*
 * Wraps an internally exposed ActionTracker and adds no behaviour of its own.
 */
package com.galrotro.android.facebookaccountupdate.analytics

import com.galrotro.java.tracker.ActionTracker

class FacebookAccountUpdateAnalyticsImpl(internal val tracker: ActionTracker)
