/*
 * Collects the module instances that the release main component needs and turns them into a
 * DaggerReleaseMainComponent$ReleaseMainComponentImpl. Callers may assign any module field before
 * calling build(). build() fills every field left null with a default instance, except
 * performanceModule and galroTroApplicationGraph, which have no default and must be assigned
 * first. It writes these defaults back into the builder's own fields and then passes all fifty
 * values, in a fixed order, to the component's constructor. The builder keeps its state, so the
 * values it holds after one build() are the ones the next build() will use.
 */
package com.galrotro.android.dagger

import com.galrotro.advertising.AdvertisingModule
import com.galrotro.advertising.AndroidAdvertisingModule
import com.galrotro.android.analytics.AnalyticsTrackerModule
import com.galrotro.android.analytics.ReleaseAnalyticsTrackerModule
import com.galrotro.android.androidid.ReleaseAndroidIdControllerModule
import com.galrotro.android.auth.ReleaseAuthModule
import com.galrotro.android.dagger.modules.ApiModule
import com.galrotro.android.dagger.modules.BackupManagerModule
import com.galrotro.android.dagger.modules.IxbeNiaSdkModule
import com.galrotro.android.dagger.modules.DevelopmentFlagsModule
import com.galrotro.android.dagger.modules.MapDebugModule
import com.galrotro.android.dagger.modules.PreferencesModule
import com.galrotro.android.dagger.modules.ReleaseApiModule
import com.galrotro.android.dagger.modules.ReleaseCrashReporterModule
import com.galrotro.android.dagger.modules.ReleaseIxbeNiaInterceptorsModule
import com.galrotro.android.dagger.modules.ReleasePrimaryMarketDisplayNameProviderModule
import com.galrotro.android.dagger.modules.GalroTroApplicationModule
import com.galrotro.android.dagger.modules.SgNotificationsModule
import com.galrotro.android.dagger.modules.StateStoreModule
import com.galrotro.android.dagger.modules.TransfersListenerModule
import com.galrotro.android.dagger.modules.UserPreferencesModule
import com.galrotro.android.dayofevent.AndroidDayOfEventFileManagerModule
import com.galrotro.android.dayofevent.DayOfEventAndroidModule
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule
import com.galrotro.android.dayofevent.repository.DayOfEventCacheModule
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule
import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkApiModule
import com.galrotro.android.db.history.LocalHistoryDatabaseModule
import com.galrotro.android.db.tracking.TrackingDatabaseModule
import com.galrotro.android.db.tracking.TrackingDatabaseSchedulingModule
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.image.ImageLoadingModule
import com.galrotro.android.legacy.checkout.payment.RxPaymentMethodsStoreModule
import com.galrotro.android.legacy.checkout.shipping.ShippingAddressStoreModule
import com.galrotro.android.location.countrydeterminer.CountryDeterminerModule
import com.galrotro.android.location.dagger.LocationControllerModule
import com.galrotro.android.location.dagger.LocationModule
import com.galrotro.android.log.ReleaseLoggerModule
import com.galrotro.android.messaging.notification.ReleaseCloudMessagingModule
import com.galrotro.android.payout.PayoutModule
import com.galrotro.android.profiling.PerformanceModule
import com.galrotro.android.rx.binder.RxBinderModule
import com.galrotro.android.rx.broadcast.RxBroadcastModule
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule
import com.galrotro.android.shortcuts.AppShortcutsModule
import com.galrotro.android.social.contacts.ContactsModule
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Module
import com.galrotro.barcode.dagger.BarcodeModule
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegateModule

/**
 * A mutable holder that does no checking on assignment. A field can be set, overwritten or set
 * back to null any number of times, and only the values present when build() runs matter.
 * Assigning a module means the component receives the caller's instance instead of a new default
 * one.
 */
class `DaggerReleaseMainComponent$Builder` {
  @JvmField var dayOfEventAndroidModule: DayOfEventAndroidModule? = null

  @JvmField var dayOfEventRepositoryModule: DayOfEventRepositoryModule? = null

  @JvmField var dayOfEventCacheModule: DayOfEventCacheModule? = null

  @JvmField var myTicketsApiModule: MyTicketsApiModule? = null

  @JvmField var androidDayOfEventFileManagerModule: AndroidDayOfEventFileManagerModule? = null

  @JvmField var eventTicketsApiModule: EventTicketsApiModule? = null

  @JvmField var contactsModule: ContactsModule? = null

  @JvmField var advertisingModule: AdvertisingModule? = null

  @JvmField var androidAdvertisingModule: AndroidAdvertisingModule? = null

  @JvmField var releaseAuthModule: ReleaseAuthModule? = null

  @JvmField var ixbeNiaSdkModule: IxbeNiaSdkModule? = null

  @JvmField var appShortcutsModule: AppShortcutsModule? = null

  @JvmField var stateStoreModule: StateStoreModule? = null

  @JvmField var apiModule: ApiModule? = null

  @JvmField var mapDebugModule: MapDebugModule? = null

  @JvmField var releaseCrashReporterModule: ReleaseCrashReporterModule? = null

  @JvmField var backupManagerModule: BackupManagerModule? = null

  @JvmField var myTicketsFeatureDelegateModule: MyTicketsFeatureDelegateModule? = null

  @JvmField var rxBinderModule: RxBinderModule? = null

  @JvmField var eventVenueLinkApiModule: EventVenueLinkApiModule? = null

  @JvmField var preferencesModule: PreferencesModule? = null

  @JvmField var rxBroadcastModule: RxBroadcastModule? = null

  @JvmField var analyticsTrackerModule: AnalyticsTrackerModule? = null

  /**
   * This is one of only two fields that build() never defaults. If it is still null, build()
   * throws IllegalStateException naming PerformanceModule, so it must be assigned before the first
   * build().
   */
  @JvmField var performanceModule: PerformanceModule? = null

  @JvmField var payoutModule: PayoutModule? = null

  @JvmField var barcodeModule: BarcodeModule? = null

  @JvmField var rxPaymentMethodsStoreModule: com.galrotro.android.legacy.checkout.payment.RxPaymentMethodsStoreModule? = null

  @JvmField var localHistoryDatabaseModule: LocalHistoryDatabaseModule? = null

  @JvmField var transfersListenerModule: TransfersListenerModule? = null

  /**
   * Marked internal, so Kotlin code outside this compilation module cannot assign it and always
   * gets the default created in build(). The same holds for locationModule and
   * countryDeterminerModule.
   */
  @JvmField internal var locationControllerModule: LocationControllerModule? = null

  @JvmField var imageLoadingModule: ImageLoadingModule? = null

  @JvmField var releasePrimaryMarketDisplayNameProviderModule:
      ReleasePrimaryMarketDisplayNameProviderModule? =
      null

  @JvmField var sgNotificationsModule: SgNotificationsModule? = null

  @JvmField var galroTroApplicationModule: GalroTroApplicationModule? = null

  @JvmField internal var locationModule: LocationModule? = null

  @JvmField var shippingAddressStoreModule:
      com.galrotro.android.legacy.checkout.shipping.ShippingAddressStoreModule? =
      null

  @JvmField var releaseLoggerModule: ReleaseLoggerModule? = null

  @JvmField internal var countryDeterminerModule: CountryDeterminerModule? = null

  @JvmField var rxSchedulerFactoryModule: RxSchedulerFactoryModule? = null

  @JvmField var trackingDatabaseModule: TrackingDatabaseModule? = null

  @JvmField var developmentFlagsModule: DevelopmentFlagsModule? = null

  @JvmField var trackingDatabaseSchedulingModule: TrackingDatabaseSchedulingModule? = null

  @JvmField var iso8601Module: Iso8601Module? = null

  @JvmField var userPreferencesModule: UserPreferencesModule? = null

  @JvmField var releaseAndroidIdControllerModule: ReleaseAndroidIdControllerModule? = null

  @JvmField var releaseApiModule: ReleaseApiModule? = null

  @JvmField var releaseCloudMessagingModule: ReleaseCloudMessagingModule? = null

  @JvmField var releaseAnalyticsTrackerModule: ReleaseAnalyticsTrackerModule? = null

  @JvmField var releaseIxbeNiaInterceptorsModule: ReleaseIxbeNiaInterceptorsModule? = null

  /**
   * The second required value. build() checks it last and throws IllegalStateException if it is
   * null, by which point every defaultable module field has already been filled in.
   */
  @JvmField var galroTroApplicationGraph: GalroTroApplicationGraph? = null

  /**
   * Returns a new component on each call but never resets the builder. Defaults created here stay
   * in the fields, so a second build() passes the very same module instances to its component.
   * Example: the first call stores a new ApiModule in apiModule; the second call finds apiModule
   * non-null and reuses it instead of constructing another.
   */
  fun build(): ReleaseMainComponent {
    // Each default is created with no arguments and without reading any other field, so the order
    // of these steps changes no value. The order does mirror the constructor's argument order
    // further down.
    if (releaseAnalyticsTrackerModule == null) {
      this.releaseAnalyticsTrackerModule = ReleaseAnalyticsTrackerModule()
    }
    if (analyticsTrackerModule == null) {
      // There is no constructor call here. The field is set to the object AnalyticsTrackerModule
      // itself, so every build() that defaults it shares that single instance. ReleaseAuthModule,
      // ReleasePrimaryMarketDisplayNameProviderModule and AppShortcutsModule are handled the same
      // way.
      this.analyticsTrackerModule = AnalyticsTrackerModule
    }
    if (releaseAndroidIdControllerModule == null) {
      this.releaseAndroidIdControllerModule = ReleaseAndroidIdControllerModule()
    }
    if (releaseApiModule == null) {
      this.releaseApiModule = ReleaseApiModule()
    }
    if (releaseAuthModule == null) {
      this.releaseAuthModule = ReleaseAuthModule
    }
    if (releaseCloudMessagingModule == null) {
      this.releaseCloudMessagingModule = ReleaseCloudMessagingModule()
    }
    if (releaseCrashReporterModule == null) {
      this.releaseCrashReporterModule = ReleaseCrashReporterModule()
    }
    if (releaseIxbeNiaInterceptorsModule == null) {
      this.releaseIxbeNiaInterceptorsModule = ReleaseIxbeNiaInterceptorsModule()
    }
    if (releaseLoggerModule == null) {
      this.releaseLoggerModule = ReleaseLoggerModule()
    }
    if (releasePrimaryMarketDisplayNameProviderModule == null) {
      this.releasePrimaryMarketDisplayNameProviderModule =
          ReleasePrimaryMarketDisplayNameProviderModule
    }
    if (advertisingModule == null) {
      this.advertisingModule = AdvertisingModule()
    }
    if (androidAdvertisingModule == null) {
      this.androidAdvertisingModule = AndroidAdvertisingModule()
    }
    if (androidDayOfEventFileManagerModule == null) {
      this.androidDayOfEventFileManagerModule = AndroidDayOfEventFileManagerModule()
    }
    if (apiModule == null) {
      this.apiModule = ApiModule()
    }
    if (transfersListenerModule == null) {
      this.transfersListenerModule = TransfersListenerModule()
    }
    if (appShortcutsModule == null) {
      this.appShortcutsModule = AppShortcutsModule
    }
    if (ixbeNiaSdkModule == null) {
      this.ixbeNiaSdkModule = IxbeNiaSdkModule()
    }
    if (dayOfEventRepositoryModule == null) {
      this.dayOfEventRepositoryModule = DayOfEventRepositoryModule()
    }
    if (dayOfEventCacheModule == null) {
      this.dayOfEventCacheModule = DayOfEventCacheModule()
    }
    if (eventTicketsApiModule == null) {
      this.eventTicketsApiModule = EventTicketsApiModule()
    }
    if (eventVenueLinkApiModule == null) {
      this.eventVenueLinkApiModule = EventVenueLinkApiModule()
    }
    if (locationControllerModule == null) {
      this.locationControllerModule = LocationControllerModule()
    }
    if (locationModule == null) {
      this.locationModule = LocationModule()
    }
    if (mapDebugModule == null) {
      this.mapDebugModule = MapDebugModule()
    }
    if (myTicketsApiModule == null) {
      this.myTicketsApiModule = MyTicketsApiModule()
    }
    if (preferencesModule == null) {
      this.preferencesModule = PreferencesModule()
    }
    if (rxSchedulerFactoryModule == null) {
      this.rxSchedulerFactoryModule = RxSchedulerFactoryModule()
    }
    if (rxBroadcastModule == null) {
      this.rxBroadcastModule = RxBroadcastModule()
    }
    if (backupManagerModule == null) {
      this.backupManagerModule = BackupManagerModule()
    }
    if (contactsModule == null) {
      this.contactsModule = ContactsModule()
    }
    if (countryDeterminerModule == null) {
      this.countryDeterminerModule = CountryDeterminerModule()
    }
    if (dayOfEventAndroidModule == null) {
      this.dayOfEventAndroidModule = DayOfEventAndroidModule()
    }
    if (imageLoadingModule == null) {
      this.imageLoadingModule = ImageLoadingModule()
    }
    if (iso8601Module == null) {
      this.iso8601Module = Iso8601Module()
    }
    if (localHistoryDatabaseModule == null) {
      this.localHistoryDatabaseModule = LocalHistoryDatabaseModule()
    }
    if (myTicketsFeatureDelegateModule == null) {
      this.myTicketsFeatureDelegateModule = MyTicketsFeatureDelegateModule()
    }
    if (payoutModule == null) {
      this.payoutModule = PayoutModule()
    }
    // Unlike the checks around it, this one throws instead of defaulting. The fields handled above
    // it have already been written, so after a failure the builder keeps those defaults. Example:
    // with performanceModule unset, apiModule becomes non-null and then the throw happens; a later
    // build(), after performanceModule is set, reuses that same apiModule.
    if (performanceModule == null) {
      throw IllegalStateException("${PerformanceModule::class.java.canonicalName} must be set")
    }
    if (rxBinderModule == null) {
      this.rxBinderModule = RxBinderModule()
    }
    // The class is named by its full package path, which refers to the same class as the import at
    // the top. Its field and shippingAddressStoreModule are declared the same way.
    if (rxPaymentMethodsStoreModule == null) {
      this.rxPaymentMethodsStoreModule = com.galrotro.android.legacy.checkout.payment.RxPaymentMethodsStoreModule()
    }
    if (galroTroApplicationModule == null) {
      this.galroTroApplicationModule = GalroTroApplicationModule()
    }
    if (sgNotificationsModule == null) {
      this.sgNotificationsModule = SgNotificationsModule()
    }
    if (shippingAddressStoreModule == null) {
      this.shippingAddressStoreModule = com.galrotro.android.legacy.checkout.shipping.ShippingAddressStoreModule()
    }
    if (stateStoreModule == null) {
      this.stateStoreModule = StateStoreModule()
    }
    if (barcodeModule == null) {
      this.barcodeModule = BarcodeModule()
    }
    if (trackingDatabaseModule == null) {
      this.trackingDatabaseModule = TrackingDatabaseModule()
    }
    if (developmentFlagsModule == null) {
      this.developmentFlagsModule = DevelopmentFlagsModule()
    }
    if (trackingDatabaseSchedulingModule == null) {
      this.trackingDatabaseSchedulingModule = TrackingDatabaseSchedulingModule()
    }
    if (userPreferencesModule == null) {
      this.userPreferencesModule = UserPreferencesModule()
    }
    // This check comes last, so when both required values are missing the exception names
    // PerformanceModule, not GalroTroApplicationGraph. The caller therefore learns of one missing
    // value per failed call.
    if (galroTroApplicationGraph == null) {
      throw IllegalStateException("${GalroTroApplicationGraph::class.java.canonicalName} must be set")
    }
    // Every field is non-null here, because each was either defaulted or checked above. No !! can
    // throw unless another thread clears a field while build() runs. Arguments are positional, so
    // adding a module means adding its field, its null check and its argument at the matching
    // position in the constructor's parameter list.
    return `DaggerReleaseMainComponent$ReleaseMainComponentImpl`(releaseAnalyticsTrackerModule!!, analyticsTrackerModule!!,
        releaseAndroidIdControllerModule!!, releaseApiModule!!, releaseAuthModule!!,
        releaseCloudMessagingModule!!, releaseCrashReporterModule!!,
        releaseIxbeNiaInterceptorsModule!!, releaseLoggerModule!!,
        releasePrimaryMarketDisplayNameProviderModule!!, advertisingModule!!,
        androidAdvertisingModule!!, androidDayOfEventFileManagerModule!!, apiModule!!,
        transfersListenerModule!!, appShortcutsModule!!, ixbeNiaSdkModule!!,
        dayOfEventRepositoryModule!!, dayOfEventCacheModule!!, eventTicketsApiModule!!,
        eventVenueLinkApiModule!!, locationControllerModule!!, locationModule!!,
        mapDebugModule!!, myTicketsApiModule!!, preferencesModule!!, rxSchedulerFactoryModule!!,
        rxBroadcastModule!!, backupManagerModule!!, contactsModule!!, countryDeterminerModule!!,
        dayOfEventAndroidModule!!, imageLoadingModule!!, iso8601Module!!, localHistoryDatabaseModule!!,
        myTicketsFeatureDelegateModule!!, payoutModule!!, performanceModule!!, rxBinderModule!!,
        rxPaymentMethodsStoreModule!!, galroTroApplicationModule!!, sgNotificationsModule!!,
        shippingAddressStoreModule!!, stateStoreModule!!, barcodeModule!!, trackingDatabaseModule!!,
        developmentFlagsModule!!, trackingDatabaseSchedulingModule!!, userPreferencesModule!!,
        galroTroApplicationGraph!!)
  }
}
