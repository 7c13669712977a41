package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistenceImpl
import com.galrotro.android.dayofevent.repository.shared.FileCache
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import java.util.Date

/**
 * Binds the generic file-backed persistence to MembershipCardsResponse. Every constructor argument
 * passes straight through to DayOfEventPersistenceImpl in the same order.
 */
public class MembershipCardsPersistenceImpl(
    moshiFactory: Function1<Moshi.Builder, Moshi.Builder>,
    fileCache: FileCache,
    clock: Function1<Long, Date>,
    fileWriteScheduler: Scheduler,
    logNonFatal: Logger,
    logFatal: CrashReporter
) : DayOfEventPersistenceImpl<MembershipCardsResponse>(
    moshiFactory,
    fileCache,
    clock,
    fileWriteScheduler,
    logNonFatal,
    logFatal
), MembershipCardsPersistence
