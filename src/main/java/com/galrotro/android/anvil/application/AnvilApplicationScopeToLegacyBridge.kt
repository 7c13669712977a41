/*
 * Lists the application-scoped objects that code outside this graph can read from it.
 * AnvilApplicationComponent extends this interface, so Dagger generates every member here from the
 * merged AppScope bindings. Each member is a provision method, so a new one needs a matching
 * binding in that graph or Dagger fails at compile time. Scoped bindings return the same instance
 * on every call, while unscoped ones build a new object each time.
 */
package com.galrotro.android.anvil.application

import android.app.Application
import android.app.NotificationManager
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.logic.ResendVerifyPhoneLogic
import com.galrotro.android.auth.core.logic.VerifyPhoneLogic
import com.galrotro.android.datadog.DatadogAppInitializer
import com.galrotro.android.aldabex.AldabexIntegration
import com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.repository.ListingsFilterRepository
import com.galrotro.android.listings.core.repository.ListingsRepository
import com.galrotro.android.listings.core.repository.QuantityFilterRepository
import com.galrotro.android.maps.core.repository.MapsRepository
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.fenbenor.core.repository.FenbenorRepository
import com.galrotro.android.sardine.core.repository.SardineRepository
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.date.DefaultDateFactory
import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic
import com.galrotro.event.core.logic.WorldCupLogic
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.repository.MutableExperimentationOverridesRepository
import com.galrotro.experimentation.view.ExperimentationAppFeature
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.news.core.repository.ApplicationNewsRepository
import com.galrotro.notification.core.logic.AreAllNotificationChannelsEnabledLogic
import com.galrotro.notification.view.DeviceSyncAppFeature
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import com.galrotro.rally.core.repository.WidgetsRepository
import kotlinx.serialization.json.Json

// this interface is used as a bridge between legacy Dagger2 @Singletons and objects bound to
// the ApplicationScope
interface AnvilApplicationScopeToLegacyBridge {
    // Android
    val application: Application
    val notificationManager: NotificationManager

    // core:coroutines
    val mainDispatcher: MainDispatcher
    /**
     * Each dispatcher has its own wrapper type, so Dagger tells them apart by type and no
     * qualifier is needed.
     */
    val ioDispatcher: IoDispatcher
    val parallelComputationDispatcher: ParallelComputationDispatcher

    // core:auth
    val observeAuthUserLogic: ObserveAuthUserLogic
    /**
     * Legacy code reaches the auth logic only through these members, so it gets whatever the
     * AppScope bindings produce.
     */
    val resendVerifyPhoneLogic: ResendVerifyPhoneLogic
    val verifyPhoneLogic: VerifyPhoneLogic

    // core:networking
    val essentialApiFactory: SgApiFactory.Essential
    /**
     * The three SgApiFactory variants are separate nested types, so each needs its own binding.
     */
    val standardApiFactory: SgApiFactory.Standard
    val uploadApiFactory: SgApiFactory.Upload
    /**
     * Json is requested unqualified, so the graph must hold exactly one unqualified Json binding;
     * a duplicate is a compile-time error.
     */
    val json: Json

    // core:experimentation
    val getDeviceUserIdLogic: GetDeviceUserIdLogic
    /**
     * Declared as functions rather than properties. Dagger treats both forms as provision methods,
     * and only the call syntax at use sites differs.
     */
    fun isDevelopmentFlagEnabledLogic(): IsDevelopmentFlagEnabledLogic
    fun getGetExperimentAssignmentLogic(): GetExperimentAssignmentLogic
    val experimentationAppFeature: ExperimentationAppFeature
    /**
     * Dagger matches the exact requested type, so the mutable repository type itself must be
     * bound; a binding for a related type would not satisfy this.
     */
    val experimentationOverridesRepository: MutableExperimentationOverridesRepository

    // core:datadog
    val datadogAppInitializer: DatadogAppInitializer

    // core:domain
    val dateFactory: DefaultDateFactory

    // core:maps
    val mapsRepository: MapsRepository
    fun isHybridMapsEnabledLogic(): IsHybridMapsEnabledLogic

    // core:google places
    val googlePlacesRepository: GooglePlacesRepository

    // features:device-sync
    val deviceSyncFeature: DeviceSyncAppFeature

    // features:trust-signals
    fun isVerifiedByGalroTroEnabled(): IsVerifiedByGalroTroEnabled

    // features:risk
    val sardineRepository: SardineRepository
    val aldabexIntegration: AldabexIntegration
    val fenbenorRepository: FenbenorRepository

    // feature:notification
    val areAllNotificationChannelsEnabledLogic: AreAllNotificationChannelsEnabledLogic

    // features:rally
    val widgetsRepository: WidgetsRepository

    /**
     * Sits outside any section heading but, like every member, needs a binding in the merged
     * graph.
     */
    val priceDisplayHelper: PriceDisplayHelper

    val worldCupLogic: WorldCupLogic

    // core:transfers
    val transfersRepository: TransfersRepository

    // core:listings
    val listingsRepository: ListingsRepository
    val listingsFilterRepository: ListingsFilterRepository
    val getListingDisplayPriceForEventLogic: GetListingDisplayPriceForEventLogic
    val quantityFilterRepository: QuantityFilterRepository

    // core:pricing
    val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic.Impl
    /**
     * This and the pricing member above request the nested Impl types, so callers get the concrete
     * classes and the graph must bind those Impl types directly.
     */
    val getDisplayPriceLogic: GetDisplayPriceLogic.Impl

    // core:promocodes
    val addPromoCodeLogic: AddPromoCodeLogic

    // features:news
    val applicationNewsRepository: ApplicationNewsRepository
}
