/*
 * Declares the root graph contract. It extends twelve injector and bridge interfaces, adds its own
 * inject overloads for application-level classes, and exposes factories for view, job and activity
 * subgraphs. It also offers direct accessors for preferences, stores and managers.
 */
package com.galrotro.android.dagger

import com.galrotro.android.AppUpgradeManager
import com.galrotro.android.GalroTroApplication
import com.galrotro.android.analytics.MParticleRetryWorker
import com.galrotro.android.auth.AccountAuthenticator
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.dayofevent.calendar.CalendarViewInjector
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridge
import com.galrotro.android.geofencing.dagger.GeofencingInjector
import com.galrotro.android.history.search.RecentSearchesStore
import com.galrotro.android.ingestion.PerformerIngestionSyncWorker
import com.galrotro.android.listings.core.EventUserPreferences
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import com.galrotro.android.messaging.SgFcmMessagingServiceInjectionTarget
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.receiver.TrackBroadcastReceiver
import com.galrotro.android.receiver.shareapp.ShareAppFinishedReceiver
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.state.StateStoreIdProvider
import com.galrotro.android.tracking.DefaultTrackedEventChangedListener
import com.galrotro.android.tracking.TrackingSyncInjector
import com.galrotro.android.transfers.TransferAcceptWorker
import com.galrotro.android.transfers.TransferDeclineWorker
import com.galrotro.android.userpreferences.OnboardingPreferences
import com.galrotro.android.userpreferences.UserPreferences
import com.galrotro.android.utilities.preferences.Preferences

/**
 * An implementation must also supply every injection method declared by these twelve inherited
 * interfaces.
 */
public interface MainComponent : LegacySingletonToApplicationScopeBridge,
  CalendarViewInjector,
  DayOfEventRepositoryInjector,
  TrackingSyncInjector,
  AuthUserSyncWorker.Injector,
  GeofencingInjector,
  NotificationsInjector,
  MParticleRetryWorker.MParticleRetryWorkerInjector,
  PhoneVerificationFragment.Injector,
  com.galrotro.android.playstoreprompt.PlayStoreReviewDialogFragment.Injector,
  com.galrotro.android.dayofevent.ingestions.TicketIngestionWorkerInjector,
  com.galrotro.android.livechat.LiveChatActivityInjectionTargetInjector {

  /**
   * Gives callers the ViewComponent subgraph through the component itself, without going through a
   * service lookup.
   */
  fun newViewComponent(): ViewComponent

  /**
   * These inject overloads are chosen by the argument's static type at compile time. An object
   * typed as a supertype will not reach the overload for its subclass.
   */
  fun inject(context: GalroTroApplication)

  fun inject(target: PerformerIngestionSyncWorker)

  fun inject(injectionTarget: SgFcmMessagingServiceInjectionTarget)

  /**
   * A fully qualified name is used here and in the other qualified overloads. The types are named
   * inline because they are not imported.
   */
  fun inject(service: com.galrotro.android.messaging.SgFcmMessagingService)

  fun inject(trackBroadcastReceiver: TrackBroadcastReceiver)

  fun inject(receiver: ShareAppFinishedReceiver)

  fun inject(defaultTrackedEventChangedListener: DefaultTrackedEventChangedListener)

  fun inject(transferAcceptWorker: TransferAcceptWorker)

  fun inject(transferDeclineWorker: TransferDeclineWorker)

  fun inject(accountAuthenticator: AccountAuthenticator)

  fun inject(service: com.galrotro.android.messaging.SgFcmInstanceIdService)

  fun inject(receiver: com.galrotro.android.notification.NotificationIntentReceiver)

  /**
   * This job service gets its fields injected here, while newSgJobComponent below separately
   * provides the subgraph that job runners come from.
   */
  fun inject(service: com.galrotro.android.sgjob.SgJobService)

  /**
   * The component the job runners are built from.
   */
  fun newSgJobComponent(): SgJobComponent

  /**
   * Exposed as properties so code outside injection targets can read these bindings straight from
   * the component.
   */
  val preferences: Preferences

  /**
   * EventUserPreferences, UserPreferences, OnboardingPreferences and CalendarPreferences are each
   * exposed twice, under backup and default names. Callers must choose by property name, because
   * the type alone does not identify which instance they get.
   */
  val backupEventUserPreferences: EventUserPreferences
  val defaultEventUserPreferences: EventUserPreferences
  val backupUserPreferences: UserPreferences
  val defaultUserPreferences: UserPreferences
  val backupOnboardingPreferences: OnboardingPreferences
  val defaultOnboardingPreferences: OnboardingPreferences
  val defaultCalendarPreferences: CalendarPreferences
  val backupCalendarPreferences: CalendarPreferences
  val appUpgradeManager: AppUpgradeManager
  val recentsStore: RecentSearchesStore
  val stateStoreIdProvider: StateStoreIdProvider

  /**
   * Returns the factory for ActivityComponent instances. This is the kind of ActivityComponentImpl
   * that the fragment and view-model components in this package take in their constructors.
   */
  fun activityComponentBuilder(): ActivityComponent.Factory
}
