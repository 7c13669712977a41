/*
 * Binds the shared day-of-event persistence to membership card responses and passes every
 * constructor argument unchanged to the base class.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistenceImpl
import com.galrotro.android.dayofevent.repository.shared.FileCache
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import io.reactivex.Scheduler

/**
 * It adds no members of its own, so the base class behaviour serves as MembershipCardsPersistence.
 */
public class MembershipCardsPersistenceImpl(
    identifier: (Any?) -> String,
    cache: FileCache<MembershipCardsResponse>,
    shouldCache: (Any?) -> Boolean,
    fileWriteScheduler: Scheduler,
    logNonFatal: Logger,
    logFatal: CrashReporter
) : DayOfEventPersistenceImpl<MembershipCardsResponse>(
    identifier,
    cache,
    shouldCache,
    fileWriteScheduler,
    logNonFatal,
    logFatal
), MembershipCardsPersistence
