package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistence
import com.galrotro.domain.common.model.membership.MembershipCardsResponse

/**
 * The membership cards responses stored on disk; MembershipCardsPersistenceImpl implements it.
 */
interface MembershipCardsPersistence : DayOfEventPersistence<MembershipCardsResponse>
