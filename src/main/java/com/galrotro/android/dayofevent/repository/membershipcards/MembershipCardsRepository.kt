/*
 * Membership card repository type; declares nothing beyond cache purging.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger

public interface MembershipCardsRepository : DayOfEventCachePurger
