/*
 * Supplies the Android MembershipCardAnalytics implementation, constructed from an Analytics
 * instance.
 */
package com.galrotro.android.dayofevent.analytics

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dayofevent.membershipcards.MembershipCardAnalytics

class AndroidMembershipCardAnalytics(
    analytics: Analytics
) : MembershipCardAnalytics
