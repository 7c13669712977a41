/*
 * Declares the accessors that hand out per-screen component objects from one shared activity-level
 * component. Instances come from the nested Factory, whose create call takes a BaseActivityModule,
 * so that module has to exist before any accessor here can be used. Most accessors take no
 * arguments and return a component type directly. Others return a nested Builder or Factory, and a
 * few take module instances or plain values that the caller must supply on each call. Through its
 * two super-interfaces, the same object also carries whatever LocationPickerFragmentInjector and
 * EventFeatureComponentProvider declare.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.injectors.LocationPickerFragmentInjector
import com.galrotro.android.dagger.modules.BaseActivityModule
import com.galrotro.android.dagger.subcomponents.AdaWarningActivityComponent
import com.galrotro.android.dagger.subcomponents.ChangePhoneActivityComponent
import com.galrotro.android.dagger.subcomponents.ContactDetailsAddActivityComponent
import com.galrotro.android.dagger.subcomponents.PromoCodeActivityComponent
import com.galrotro.android.dagger.subcomponents.AboutActivityComponent
import com.galrotro.android.dagger.subcomponents.PerformerActivityComponent
import com.galrotro.android.calendarintegration.CalendarCustomRoutingActivityComponent
import com.galrotro.android.dagger.subcomponents.VenueActivityComponent
import com.galrotro.android.dagger.subcomponents.DealScoreHelpActivityComponent
import com.galrotro.android.dagger.subcomponents.FacebookAuthActivityComponent
import com.galrotro.android.dagger.subcomponents.ViewFromSeatActivityComponent
import com.galrotro.android.dagger.subcomponents.OnboardingActivityComponent
import com.galrotro.android.dagger.subcomponents.VerificationCodeReentryActivityComponent
import com.galrotro.android.dagger.subcomponents.ChangePasswordActivityComponent
import com.galrotro.android.dagger.subcomponents.BarcodeIngestActivityComponent
import com.galrotro.android.dagger.subcomponents.BarcodePerformerSearchActivityComponent
import com.galrotro.android.dagger.subcomponents.CheckoutConfirmationActivityComponent
import com.galrotro.android.dagger.subcomponents.CheckoutFailureActivityComponent
import com.galrotro.android.dagger.subcomponents.ConfigActivityComponent
import com.galrotro.android.dagger.subcomponents.ConnectedServicesActivityComponent
import com.galrotro.android.dagger.subcomponents.DiscoveryActivityComponent
import com.galrotro.android.dagger.subcomponents.EventFeatureComponentProvider
import com.galrotro.android.dagger.subcomponents.LocationPickerActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityComponent
import com.galrotro.android.dagger.subcomponents.SearchActivityComponent
import com.galrotro.android.dagger.subcomponents.SearchResultsActivityComponent
import com.galrotro.android.dagger.subcomponents.SeatingChartActivityComponent
import com.galrotro.android.dagger.subcomponents.SettingsActivityComponent
import com.galrotro.android.dagger.subcomponents.ShippingAddressActivityComponent
import com.galrotro.android.dagger.subcomponents.ShippingAddressAddActivityComponent
import com.galrotro.android.dagger.subcomponents.SplashActivityComponent
import com.galrotro.android.dagger.subcomponents.SpotifyActivityComponent
import com.galrotro.android.dagger.subcomponents.TabbedTrackingActivityComponent
import com.galrotro.android.dagger.subcomponents.TrackingActivityComponent
import com.galrotro.android.dayofevent.DayOfEventActivityComponent

/**
 * Inheriting LocationPickerFragmentInjector and EventFeatureComponentProvider means any
 * implementation must also meet those contracts. Code typed against either of them can be handed
 * an ActivityComponent.
 */
interface ActivityComponent :
    LocationPickerFragmentInjector,
    EventFeatureComponentProvider {

    /**
     * Takes no arguments, so any per-screen input has to reach the returned component by some
     * route other than this call. The same holds for every parameterless accessor below.
     */
    fun splashActivityComponent(): SplashActivityComponent

    /**
     * The return type is written fully qualified instead of imported; it resolves to the same
     * class an import would, so moving that class means editing this line rather than the import
     * list.
     */
    fun thirdPartyDeeplinkActivityComponent(): com.galrotro.android.dagger.subcomponents.ThirdPartyDeeplinkActivityComponent

    fun facebookAccountUpdateComponent(): com.galrotro.android.dagger.subcomponents.FacebookAccountUpdateComponent

    fun newTrackingActivityComponent(): TrackingActivityComponent

    fun barcodeIngestActivityComponent(): BarcodeIngestActivityComponent

    fun newTabbedTrackingActivityComponent(): TabbedTrackingActivityComponent

    fun newConnectedServicesActivityComponent(): ConnectedServicesActivityComponent

    fun newCheckoutConfirmationActivityComponent(): CheckoutConfirmationActivityComponent

    fun newCheckoutFailureActivityComponent(): CheckoutFailureActivityComponent

    /**
     * Returns the Builder nested in LegacyCheckoutActivityComponent rather than the component
     * itself, so the caller has to complete that Builder to get one.
     */
    fun checkoutActivityComponentBuilder(): com.galrotro.android.dagger.subcomponents.LegacyCheckoutActivityComponent.Builder

    /**
     * Returns the nested Factory type even though the method name ends in Builder, so call sites
     * have to be written against SettingsActivityComponent.Factory.
     */
    fun newSettingsActivityComponentBuilder(): SettingsActivityComponent.Factory

    fun discoveryActivityComponentBuilder(): DiscoveryActivityComponent.Factory

    fun newLocationPickerActivityComponent(): LocationPickerActivityComponent

    fun newAutocompleteActivityComponent(): com.galrotro.android.dagger.subcomponents.AutocompleteActivityComponent

    fun newShippingAddressActivityComponent(): ShippingAddressActivityComponent

    fun newShippingAddressAddActivityComponent(): ShippingAddressAddActivityComponent

    fun newPaymentMethodsAddActivityComponent(): PaymentMethodsAddActivityComponent

    /**
     * This accessor and newDayOfEventActivityComponentBuilder also return Factory types. Whether a
     * screen gets a Factory, a Builder or a component is fixed per accessor by these declarations,
     * so changing one means updating every caller of it.
     */
    fun seatingChartActivityComponent(): SeatingChartActivityComponent.Factory

    fun newSpotifyActivityComponent(): SpotifyActivityComponent

    /**
     * The accessor name and its return type name differ; the return type alone decides which
     * component callers receive.
     */
    fun featureFlagsActivityComponent(): ConfigActivityComponent

    fun barcodePerformerSearchActivityComponent(): BarcodePerformerSearchActivityComponent

    fun paymentMethodActivityComponent(): PaymentMethodActivityComponent

    fun newSearchActivityComponent(): SearchActivityComponent

    fun newSearchResultsActivityComponent(): SearchResultsActivityComponent

    /**
     * Not every returned type lives in the subcomponents package. This one, and those for calendar
     * routing, day of event and the lottery, come from feature packages, so this interface depends
     * on each of them at compile time.
     */
    fun newPdfShareReceiverActivityComponent(): com.galrotro.android.ticket.ingestion.PdfShareReceiverActivityComponent

    fun newDayOfEventActivityComponentBuilder(): DayOfEventActivityComponent.Factory

    fun adaWarningActivityComponent(): AdaWarningActivityComponent

    fun changePhoneActivityComponent(): ChangePhoneActivityComponent

    fun newPhoneVerificationActivityComponent(): com.galrotro.android.dagger.subcomponents.PhoneVerificationActivityComponent

    fun newPayoutMethodActivityComponent(): com.galrotro.android.dagger.subcomponents.PayoutMethodActivityComponent

    fun newContactDetailsAddActivityComponent(): ContactDetailsAddActivityComponent

    fun promoCodeActivityComponentBuilder(): PromoCodeActivityComponent.Builder

    fun newAboutComponent(): AboutActivityComponent

    fun newPerformersActivityComponent(): PerformerActivityComponent

    fun venueActivityComponentBuilder(): VenueActivityComponent.Builder

    fun calendarCustomRoutingActivityComponent(): CalendarCustomRoutingActivityComponent

    fun newDealScoreHelpActivityComponent(): DealScoreHelpActivityComponent

    fun newEventInfoWindowActivityComponent(): com.galrotro.android.dagger.subcomponents.EventInfoWindowActivityComponent

    fun newViewFromSeatActivityComponent(): ViewFromSeatActivityComponent

    fun newFacebookAuthActivityComponent(): FacebookAuthActivityComponent

    fun newAuthActivityComponent(): com.galrotro.android.dagger.subcomponents.AuthActivityComponent

    fun newAuthDeeplinkActivityComponent(): com.galrotro.android.dagger.subcomponents.AuthDeeplinkActivityComponent

    fun newOnboardingActivityComponent(): OnboardingActivityComponent

    fun newCheckoutVerificationCodeReentryActivityComponent(): VerificationCodeReentryActivityComponent

    fun changePasswordActivityComponent(): ChangePasswordActivityComponent

    /**
     * Each of the three referral accessors takes a module instance on every call, so the caller
     * chooses which module object the requested component is built around.
     */
    fun referralApplyActivityComponent(module: com.galrotro.android.dagger.modules.ReferralApplyActivityModule): com.galrotro.android.dagger.subcomponents.ReferralApplyActivityComponent

    fun referralInviteActivityComponent(module: com.galrotro.android.dagger.modules.ReferralInviteActivityModule): com.galrotro.android.dagger.subcomponents.ReferralInviteActivityComponent

    fun referalEmailActivitySubcomponent(module: com.galrotro.android.dagger.modules.ReferralEmailActivityModule): com.galrotro.android.dagger.subcomponents.ReferralEmailActivityComponent

    fun newGalroTroHelpCenterActivityComponentBuilder(): com.galrotro.android.dagger.subcomponents.GalroTroHelpCenterActivityComponent.Builder

    /**
     * Besides its module, the lottery accessor needs statusBarHeight as an Int and an origin of
     * type LotteryOrigin.VALUE, so the caller must have both values in hand when it asks. The
     * result is AppLotteryActivityComponent from the lottery package, not a type from the
     * subcomponents package.
     */
    fun newLotteryActivityComponent(
        module: com.galrotro.android.lottery.LotteryActivityModule,
        statusBarHeight: Int,
        origin: com.galrotro.android.lottery.navigation.LotteryOrigin.VALUE
    ): com.galrotro.android.lottery.AppLotteryActivityComponent

    fun newCalendarPickerActivityComponent(): com.galrotro.android.dagger.subcomponents.CalendarPickerActivityComponent

    fun newListeningSuggestionsOnboardingActivityComponent(): com.galrotro.android.dagger.subcomponents.ListeningSuggestionsOnboardingActivityComponent

    fun newChangeEmailActivityComponentBuilder(): com.galrotro.android.dagger.subcomponents.ChangeEmailActivityComponent.Builder

    fun addTicketActivityComponent(): com.galrotro.android.dagger.subcomponents.AddTicketActivityComponent

    fun hybridEventHostActivityComponentBuilder(): com.galrotro.android.dagger.subcomponents.HybridEventHostActivityComponent.Builder

    fun newExploreEventActivityComponent(): com.galrotro.android.dagger.subcomponents.ExploreEventActivityComponent

    fun newShareAppActivityComponent(): com.galrotro.android.dagger.subcomponents.ShareAppActivityComponent

    fun venueCommerceOverlayLaunchingActivityComponent(): com.galrotro.android.dagger.subcomponents.VenueCommerceOverlayLaunchingActivityComponent

    fun cyneTorDeeplinkActivityComponent(): com.galrotro.android.dagger.subcomponents.CyneTorDeeplinkActivityComponent

    fun newUserEditActivityComponent(): com.galrotro.android.dagger.subcomponents.UserEditActivityComponent

    fun newTransactionsActivityComponent(): com.galrotro.android.dagger.subcomponents.TransactionsActivityComponent

    /**
     * create is the single entry point declared here for obtaining an ActivityComponent. Each call
     * needs a BaseActivityModule, and every accessor above is then reached through the returned
     * object.
     */
    interface Factory {
        fun create(baseActivityModule: BaseActivityModule): ActivityComponent
    }
}
