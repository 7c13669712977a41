package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache

/**
 * Fixes the shared day-of-event disk cache to MembershipCardsResponse values.
 */
internal interface MembershipCardsDiskCache : DayOfEventDiskCache<MembershipCardsResponse>
