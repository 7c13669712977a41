/*
 * Builds the membership-card repository on the shared day-of-event repository base. The API
 * service, persistence, scheduler factory, notifier and crash reporter pass straight to the base.
 * Two lambdas supply the card-specific parts: one enqueues a prefetch worker for a given token,
 * and the other reads each response's cache key from its metadata.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.domain.common.model.membership.MembershipCardsResponse

/**
 * The class has no body, so all behaviour comes from the base class; controller and logger are
 * passed to it by name.
 */
class MembershipCardsRepositoryImpl(
  service: MembershipCardsApiService,
  persistence: MembershipCardsPersistence,
  factory: RxSchedulerFactory2,
  notifier: DayOfEventUpdateNotifier,
  reporter: CrashReporter,
  manager: GalroTroWorkManager,
  controller: AuthController,
  logger: Logger,
) : MembershipCardsRepository,
  DayOfEventRepositoryImpl<MembershipCardsResponse>(
    service,
    persistence,
    factory,
    notifier,
    reporter,
    // Schedules a one-time prefetch of the membership cards; failures are only reported.
    { token: String ->
      val work = MembershipCardsFetchWorker.forPrefetch(token)
      /**
       * The subscription returned here is not kept, so the work cannot be cancelled from here, and
       * successful completion is ignored.
       */
      manager.enqueue(work).subscribe({ }, reporter::failsafe)
    },
    { it.meta.cacheKey },
    controller = controller,
    logger = logger
  )
