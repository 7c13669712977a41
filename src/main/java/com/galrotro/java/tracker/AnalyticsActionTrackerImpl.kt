/*
 * Turns user-interface and flow callbacks into analytics events and passes each one to the single
 * actionTracker. There are two kinds of event. The checkout-section callbacks build typed event
 * objects and set click_id on them. Every other callback builds a key/value map and wraps it with
 * an action name such as "sell:show" in an ArbitraryTrackerAction. A map is built from a list of
 * pairs: a null optional argument becomes a null element, which is dropped; enums contribute their
 * serializedName; numbers, booleans and BigDecimals go in as toString text. The only state is
 * actionTracker, and each callback makes exactly one track call, so callbacks need no set order.
 */
package com.galrotro.java.tracker

import java.math.BigDecimal

/**
 * The class holds nothing but actionTracker, which is exposed as a JVM field. It implements a long
 * list of callback interfaces, so one instance can be handed to any code that expects one of them.
 * Methods that share a name, such as the two onModalShowAction and the two onSellShowAction, are
 * chosen by the compiler from the types of the arguments.
 */
@SuppressWarnings("LongParameterList", "CyclomaticComplexMethod", "LongMethod", "LargeClass")
class AnalyticsActionTrackerImpl(
    @JvmField val actionTracker: ActionTracker
) : OnBrowseFilterApplyAction,
    OnUserShareShowAction,
    OnBrowseFilterClearAction,
    OnBrowseFilterShowAction,
    OnCheckoutSectionEditAction,
    OnCheckoutSectionSelectAction,
    OnCheckoutWebviewTimeoutAction,
    OnCsatSurveyDismissAction,
    OnCsatSurveyShowAction,
    OnCsatSurveySubmitAction,
    OnEntranceDeeplinkAction,
    OnEventClickAction,
    OnEventCollectionCollapseAction,
    OnEventCollectionExpandAction,
    OnEventItemClickAction,
    OnEventItemShowAction,
    OnEventListingAssetShowAction,
    OnEventListingAssetGalleryCollapseAction,
    OnEventListingAssetGalleryScrollFirstAction,
    OnEventListingAssetGalleryShowAction,
    OnEventListingCheckoutAction,
    OnEventListingDetailsScrollFirstAction,
    OnEventListingShowAction,
    OnExperimentParticipateAction,
    OnIngestionsTypeSelectAction,
    OnIngestionsTypeShowAction,
    OnListShowAction,
    OnListViewClickAction,
    OnModalDismissAction,
    OnModalItemClickAction,
    OnModalShowAction,
    OnNotificationHubClaimCodeAction,
    OnNotificationHubClaimCodeFailedAction,
    OnNotificationHubCloseAction,
    OnNotificationHubMessageClickAction,
    OnNotificationHubMessageDeleteAction,
    OnNotificationHubMessageShowAction,
    OnNotificationHubShowAction,
    OnPartiesPartiesCreationEntrypointShowAction,
    OnPartiesPartiesHostSellConfirmDismissAction,
    OnPartiesPartiesHostSellConfirmShowAction,
    OnPartiesPartiesInviteClaimDismissAction,
    OnPartiesPartiesInviteClaimErrorAction,
    OnPartiesPartiesInviteClaimSuccessAction,
    OnPartiesPartiesInviteClaimStepperAddAction,
    OnPartiesPartiesInviteClaimStepperShowAction,
    OnPartiesPartiesInviteClaimStepperSubtractAction,
    OnPartiesPartiesInviteLoggedInShowAction,
    OnPartiesPartiesInviteLoggedOutShowAction,
    OnPartiesPartiesInviteNoUnclaimedShowAction,
    OnPartiesPartiesInviteSignUpShowAction,
    OnPerformerClickAction,
    OnPerformerEventsFilterLocationAction,
    OnPerformerEventsFilterOpponentsAction,
    OnPerformerFilterModalDismissAction,
    OnPerformerFilterModalShowAction,
    OnPerformerItemClickAction,
    OnPerformerShowAction,
    OnPerformerTrackClickAction,
    OnPerformerUntrackClickAction,
    OnPromotionClickAction,
    OnPromotionShowAction,
    OnSearchSubmitAction,
    OnSellButtonClickAction,
    OnSellClickAction,
    OnSellCreateErrorAction,
    OnSellCreateSubmitAction,
    OnSellCreateSuccessAction,
    OnSellEventGroupInteractAction,
    OnSellEventGroupShowAction,
    OnSellEventSelectionInteractAction,
    OnSellItemClickAction,
    OnSellLoadAction,
    OnSellMinimumPriceErrorAction,
    OnSellMinimumPriceShowAction,
    OnSellMinimumPriceSubmitAction,
    OnSellOpeningPriceLearnMoreClickAction,
    OnSellOpeningPriceLearnMoreShowAction,
    OnSellPayoutDetailsClickAction,
    OnSellPreferenceInteractAction,
    OnSellPriceInteractAction,
    OnSellPriceFloorClickAction,
    OnSellPriceFloorShowAction,
    OnSellPricingSelectionAction,
    OnSellShowAction,
    OnSellSmartPricingAttemptAction,
    OnSellSmartPricingDefaultCalloutAction,
    OnSellSmartPricingInteractAction,
    OnSellSmartPricingListingSubmitAction,
    OnSellSmartPricingShowAction,
    OnSellSmartPricingTakeoverClickAction,
    OnSellSmartPricingTakeoverShowAction,
    OnSellSmartPricingLeverInteractAction,
    OnSellSmartPricingLeverShowAction,
    OnSellUpdateErrorAction,
    OnSellUpdateSubmitAction,
    OnSellUpdateSuccessAction,
    OnSellWhatIsSmartPricingClickAction,
    OnSellWhatIsSmartPricingDismissAction,
    OnSellWhatIsSmartPricingShowAction,
    OnSellWhatIsSmartPricingFaqClickAction,
    OnTicketAcknowledgementsCardContinueClickAction,
    OnTicketAcknowledgementsDrawerAcceptAttemptedAction,
    OnTicketAcknowledgementsDrawerAcceptFailedAction,
    OnTicketAcknowledgementsDrawerAcceptSucceededAction,
    OnTicketAcknowledgementsDrawerDismissAction,
    OnTicketAcknowledgementsDrawerShowAction,
    OnToastClickSuccessAction,
    OnToastDismissAction,
    OnToastShowAction,
    OnTrustSignalTapAction,
    OnUgcUploadAttemptCompletedAction,
    OnUserAccountLinkingClickAction,
    OnUserAccountLinkingDismissAction,
    OnUserAccountLinkingErrorAction,
    OnUserAccountLinkingShowAction,
    OnUserAccountLinkingSuccessAction,
    OnUserContactVerifyErrorAction,
    OnUserContactVerifyShowAction,
    OnUserContactVerifySuccessAction,
    OnUserContactVerificationResendErrorAction,
    OnUserContactVerificationResendSuccessAction,
    OnUserEventTrackAction,
    OnUserEventUntrackAction,
    OnUserFeedbackDismissAction,
    OnUserFeedbackNextAction,
    OnUserFeedbackShowAction,
    OnUserHelpClickAction,
    OnUserIdInfoEditErrorAction,
    OnUserIdInfoEditSuccessAction,
    OnUserIdInfoLoadAction,
    OnUserIdInfoSubmitAction,
    OnUserLoginErrorAction,
    OnUserLoginItemClickAction,
    OnUserLoginShowAction,
    OnUserLoginSubmitAction,
    OnUserLoginSuccessAction,
    OnUserLoginSplashShowAction,
    OnUserNotificationNagAcceptAction,
    OnUserNotificationNagDismissAction,
    OnUserNotificationNagShowAction,
    OnUserOnboardingCloseAction,
    OnUserOnboardingCompleteAction,
    OnUserOnboardingNextAction,
    OnUserOnboardingShowAction,
    OnUserPayoutMethodEditSuccessAction,
    OnUserPayoutTypeSelectAction,
    OnUserPerformerTrackAction,
    OnUserPerformerUntrackAction,
    OnUserPromocodeApplyErrorAction,
    OnUserPromocodeApplySuccessAction,
    OnUserPromptAcceptAction,
    OnUserPromptClickAction,
    OnUserPromptDismissAction,
    OnUserPromptShowAction,
    OnUserRegisterErrorAction,
    OnUserRegisterShowAction,
    OnUserRegisterSubmitAction,
    OnUserRegisterSuccessAction,
    OnUserSettingsItemClickAction,
    OnUserTermsAndConditionsButtonClickAction,
    OnUserTermsAndConditionsModalDismissAction,
    OnUserTermsAndConditionsModalShowAction,
    OnUserTicketsActionClickAction,
    OnUserTicketsActionButtonShowAction,
    OnUserTicketsActivityErrorAction,
    OnUserTicketsActivityShowAction,
    OnUserTicketsCardShowAction,
    OnUserTicketsTicketDownloadAction,
    OnUserTicketsTicketShowAction,
    OnUserTicketsTicketCarouselDismissAction,
    OnUserTicketsTicketGroupNotesShowAction,
    OnUserTicketsTicketGroupShowAction,
    OnUserTicketsTicketGroupsShowAction,
    OnUserTicketsTicketStackCardClickAction,
    OnUserTicketsTicketStackDismissAction,
    OnUserTicketsTicketStackShowAction,
    OnUserTwofaDisableErrorAction,
    OnUserTwofaDisableShowAction,
    OnUserTwofaDisableSubmitAction,
    OnUserTwofaDisableSuccessAction,
    OnUserTwofaVerifyShowAction,
    OnUserTwofaVerifySubmitAction,
    OnUserVenueTrackAction,
    OnUserVenueUntrackAction,
    OnUserGeneratedContentUploadFlowClickAction,
    OnUserGeneratedContentUploadFlowShowAction,
    OnUserGeneratedContentUploadFlowSubmitErrorAction,
    OnUserGeneratedContentUploadFlowSubmitSuccessAction,
    OnVenueClickAction,
    OnVenueShowAction {
    // Both arguments are non-null, so experiment and bucket are always sent. toString on a String
    // returns the same text.
    // The click id is left out of the event when null.
    override fun onCheckoutSectionSelectAction(formSection: TsmEnumCheckoutSectionFormSection, clickId: Long?) {
        // apply assigns click_id on the newly built event and returns that same instance, so track
        // receives the object with click_id already in place.
        actionTracker.track(TsmCheckoutSectionSelect(formSection).apply { click_id = clickId })
    }

    // The click id is left out of the event when null.
    override fun onCheckoutSectionEditAction(
        formSection: TsmEnumCheckoutSectionFormSection,
        editType: TsmEnumCheckoutSectionEditType,
        clickId: Long?,
    ) {
        // Follows the select callback's pattern, with the edit type added as a second constructor
        // argument; click_id is assigned through apply before track receives the event.
        actionTracker.track(TsmCheckoutSectionEdit(formSection, editType).apply { click_id = clickId })
    }

    // Sends "experiment:participate" with schema 1.2.0; for example, experiment "x" and bucket "b"
    // give three entries in the order schema_version, experiment, bucket.
    override fun onExperimentParticipateAction(experiment: String, bucket: String) {
        // All three pairs here are non-null, so filterNotNull removes nothing. toMap keeps
        // insertion order, and if two pairs had the same key the later one would replace the
        // earlier.
        val props = listOf(
            "schema_version" to "1.2.0",
                    experiment.toString().let { Pair("experiment", it) },
                    bucket.toString().let { Pair("bucket", it) }
                ).filterNotNull()
                .toMap()

        // ArbitraryTrackerAction returns this map unchanged from buildEventProperties, and its
        // validate does nothing, so the map is exactly what reaches the tracker and nothing checks
        // its keys or values.
        val action = ArbitraryTrackerAction(
            action = "experiment:participate",
            props = props
        )

        // track is called once, with no error handling around it, so any exception it throws goes
        // back to whoever triggered the callback.
        actionTracker.track(action)
    }

    // The optional ids and page are left out of the map when null.
    override fun onUserShareShowAction(
        uiOrigin: TsmEnumUserShareUiOrigin,
        pageViewId: String,
        source: TsmEnumUserShareSource,
        hasScreenshot: Boolean,
        itemType: TsmEnumUserShareItemType,
        eventId: Long?,
        listingId: String?,
        performerId: Long?,
        venueId: Long?,
        page: String?,
    ) {
        // listOfNotNull drops null elements as it builds the list, which has the same effect as
        // the listOf-plus-filterNotNull form used elsewhere. Five keys are always present; for
        // example, eventId 42 with the other optional values null gives six entries, with event_id
        // "42", and hasScreenshot false is sent as "false". No schema_version entry is added to
        // this map.
        val props = listOfNotNull(
            "ui_origin" to uiOrigin.serializedName,
            "page_view_id" to pageViewId,
            "source" to source.serializedName,
            "has_screenshot" to hasScreenshot.toString(),
            "item_type" to itemType.serializedName,
            eventId?.let { "event_id" to it.toString() },
            listingId?.let { "listing_id" to it },
            performerId?.let { "performer_id" to it.toString() },
            venueId?.let { "venue_id" to it.toString() },
            page?.let { "page" to it },
        ).toMap()

        actionTracker.track(ArbitraryTrackerAction(action = "user:share:show", props = props))
    }

    // This overload takes TsmEnumModalShowModalType. modal_type and ui_origin always appear, while
    // item_id and version_id appear only when non-null. It shares the "modal:show" name and schema
    // 2.3.0 with the next overload, so both produce events of the same name with different key
    // sets.
    override fun onModalShowAction(
        modalType: TsmEnumModalShowModalType,
        itemId: String?,
        uiOrigin: TsmEnumModalShowUiOrigin,
        versionId: String?
    ) {
        // toString on a non-null String returns the same text, so itemId "abc" is sent as "abc".
        // The ?. chain turns a null argument into a null element, which filterNotNull then
        // removes.
        val props = listOf(
            "schema_version" to "2.3.0",
                    modalType.serializedName.let { Pair("modal_type", it) },
                    itemId?.toString()?.let { Pair("item_id", it) },
                    uiOrigin.serializedName.let { Pair("ui_origin", it) },
                    versionId?.toString()?.let { Pair("version_id", it) }
                ).filterNotNull()
                .toMap()

        val action = ArbitraryTrackerAction(
            action = "modal:show",
            props = props
        )

        actionTracker.track(action)
    }

    // The explainer modals' shape; each null argument drops its key.
    override fun onModalShowAction(
        modalType: TsmEnumModalModalType,
        item_id: String?,
        item_type: String?,
        content_id: String?,
        content_type: String?,
        ui_origin: TsmEnumModalUiOrigin?,
        duration_impression_sec: Long?,
        duration_open_sec: Long?,
        cta_type: String?
    ) {
        // Only modal_type is required here; every other key is optional. The durations are Long
        // values written as decimal text, for example durationOpenSec 15 becomes "15". With only
        // modalType given, the map holds two entries: schema_version and modal_type.
        val props = listOf(
            "schema_version" to "2.3.0",
            "modal_type" to modalType.serializedName,
            item_id?.let { Pair("item_id", it) },
            item_type?.let { Pair("item_type", it) },
            content_id?.let { Pair("content_id", it) },
            content_type?.let { Pair("content_type", it) },
            ui_origin?.let { Pair("ui_origin", it.serializedName) },
            duration_impression_sec?.let { Pair("duration_impression_sec", it.toString()) },
            duration_open_sec?.let { Pair("duration_open_sec", it.toString()) },
            cta_type?.let { Pair("cta_type", it) }
        ).filterNotNull().toMap()
        actionTracker.track(ArbitraryTrackerAction(action = "modal:show", props = props))
    }

    // ui_origin is optional and dropped when null.
    override fun onModalItemClickAction(
        modalType: TsmEnumModalItemModalType,
        itemType: TsmEnumModalItemItemType,
        ui_origin: TsmEnumModalItemUiOrigin?
    ) {
        // Schema 1.2.0 with two required keys, so the map has three entries when ui_origin is null
        // and four when it is set.
        val props = listOf(
            "schema_version" to "1.2.0",
            "modal_type" to modalType.serializedName,
            "item_type" to itemType.serializedName,
            ui_origin?.let { Pair("ui_origin", it.serializedName) }
        ).filterNotNull().toMap()
        actionTracker.track(ArbitraryTrackerAction(action = "modal:item:click", props = props))
    }

    // Of the nineteen parameters, only pageType is non-null, so the smallest map has two entries,
    // schema_version and page_type. This method has no override modifier and is a separate
    // overload from the one below.
    fun onSellShowAction(
        countryCode: String?,
        countWithPerks: Long?,
        currency: String?,
        deferredPayout: TsmEnumSellDeferredPayout?,
        eventId: Long?,
        hasAccountCredit: Boolean?,
        numSteps: Long?,
        pageType: TsmEnumSellPageType,
        payoutType: TsmEnumSellPayoutType?,
        pricePerTicket: BigDecimal?,
        quantity: Long?,
        quantityOfEvents: Long?,
        recommendedPrice: BigDecimal?,
        recommendedPriceMax: BigDecimal?,
        recommendedPriceMin: BigDecimal?,
        stepNumber: Long?,
        splitType: String?,
        ticketGroupId: String?,
        uiOrigin: TsmEnumSellShowUiOrigin?
    ) {
        // countWithPerks is stored under count_num_with_perks rather than a key matching its name.
        // BigDecimal.toString keeps the scale, so a price of 12.50 is sent as "12.50". It can also
        // use exponent form: a value built from "1E+3" is sent as "1E+3".
        val props = listOf(
            "schema_version" to "1.7.1",
                    countryCode?.toString()?.let { Pair("country_code", it) },
                    countWithPerks?.toString()?.let { Pair("count_num_with_perks", it) },
                    currency?.toString()?.let { Pair("currency", it) },
                    deferredPayout?.serializedName?.let { Pair("deferred_payout", it) },
                    eventId?.toString()?.let { Pair("event_id", it) },
                    hasAccountCredit?.toString()?.let { Pair("has_account_credit", it) },
                    numSteps?.toString()?.let { Pair("num_steps", it) },
                    pageType.serializedName.let { Pair("page_type", it) },
                    payoutType?.serializedName?.let { Pair("payout_type", it) },
                    pricePerTicket?.toString()?.let { Pair("price_per_ticket", it) },
                    quantity?.toString()?.let { Pair("quantity", it) },
                    quantityOfEvents?.toString()?.let { Pair("quantity_of_events", it) },
                    recommendedPrice?.toString()?.let { Pair("recommended_price", it) },
                    recommendedPriceMax?.toString()?.let { Pair("recommended_price_max", it) },
                    recommendedPriceMin?.toString()?.let { Pair("recommended_price_min", it) },
                    stepNumber?.toString()?.let { Pair("step_number", it) },
                    splitType?.toString()?.let { Pair("split_type", it) },
                    ticketGroupId?.toString()?.let { Pair("ticket_group_id", it) },
                    uiOrigin?.serializedName?.let { Pair("ui_origin", it) }
                ).filterNotNull()
                .toMap()

        val action = ArbitraryTrackerAction(
            action = "sell:show",
            props = props
        )

        actionTracker.track(action)
    }

    // Target of OnSellShowAction's default body, which passes its arguments by name and
    // unfee_adjusted_price as null. Keys are the parameter names; null arguments drop their key.
    fun onSellShowAction(
        country_code: String?,
        event_id: Long?,
        currency: String?,
        deferred_payout: TsmEnumSellDeferredPayout?,
        quantity: Long?,
        has_account_credit: Boolean?,
        num_steps: Long?,
        page_type: TsmEnumSellPageType,
        payout_type: TsmEnumSellPayoutType?,
        price: BigDecimal?,
        step_number: Long?,
        unfee_adjusted_price: BigDecimal?,
        market_price: BigDecimal?,
        approximate_opening_price: BigDecimal?,
        minimum_price: BigDecimal?,
        ticket_group_id: Long?,
        seats: String?,
        split_type: String?,
        ui_origin: TsmEnumSellShowUiOrigin?
    ) {
        // Uses the same action name and schema version as the other overload but a different set
        // of fields. Price, market, opening and minimum prices and seats take the place of the
        // recommended-price and per-ticket fields. Here ticket_group_id arrives as a Long, so 88
        // is sent as "88", whereas the other overload takes it as a String.
        val props = listOf(
            "schema_version" to "1.7.1",
                    country_code?.toString()?.let { Pair("country_code", it) },
                    event_id?.toString()?.let { Pair("event_id", it) },
                    currency?.toString()?.let { Pair("currency", it) },
                    deferred_payout?.serializedName?.let { Pair("deferred_payout", it) },
                    quantity?.toString()?.let { Pair("quantity", it) },
                    has_account_credit?.toString()?.let { Pair("has_account_credit", it) },
                    num_steps?.toString()?.let { Pair("num_steps", it) },
                    page_type.serializedName.let { Pair("page_type", it) },
                    payout_type?.serializedName?.let { Pair("payout_type", it) },
                    price?.toString()?.let { Pair("price", it) },
                    step_number?.toString()?.let { Pair("step_number", it) },
                    unfee_adjusted_price?.toString()?.let { Pair("unfee_adjusted_price", it) },
                    market_price?.toString()?.let { Pair("market_price", it) },
                    approximate_opening_price?.toString()?.let { Pair("approximate_opening_price", it) },
                    minimum_price?.toString()?.let { Pair("minimum_price", it) },
                    ticket_group_id?.toString()?.let { Pair("ticket_group_id", it) },
                    seats?.toString()?.let { Pair("seats", it) },
                    split_type?.toString()?.let { Pair("split_type", it) },
                    ui_origin?.serializedName?.let { Pair("ui_origin", it) }
                ).filterNotNull()
                .toMap()

        actionTracker.track(ArbitraryTrackerAction(action = "sell:show", props = props))
    }

    // ui_origin is fixed to "listing_confirmation" on every call. outcome and upload_duration
    // always appear, and error_message only when non-null. For example, a duration of 3200 with no
    // error gives four entries, with upload_duration "3200".
    override fun onUgcUploadAttemptCompletedAction(
        outcome: TsmEnumUgcUploadOutcome,
        uploadDuration: Long,
        errorMessage: String?
    ) {
        val props = listOf(
            "schema_version" to "1.0.0",
                    "ui_origin" to "listing_confirmation",
                    outcome.serializedName.let { Pair("outcome", it) },
                    uploadDuration.toString().let { Pair("upload_duration", it) },
                    errorMessage?.toString()?.let { Pair("error_message", it) }
                ).filterNotNull()
                .toMap()

        // The colon-separated name is stored as is; ArbitraryTrackerAction returns it unchanged as
        // actionName.
        val action = ArbitraryTrackerAction(
            action = "ugc:upload:attempt_completed",
            props = props
        )

        actionTracker.track(action)
    }

    // prompt_type and ui_origin always appear, and the two free-text values are optional, so the
    // map holds three to five entries including schema_version.
    override fun onUserAccountLinkingClickAction(
        promptType: TsmEnumUserAccountLinkingPromptType,
        uiOrigin: TsmEnumUserAccountLinkingUiOrigin,
        displayValue: String?,
        promptStyleType: String?
    ) {
        val props = listOf(
            "schema_version" to "1.0.6",
                    promptType.serializedName.let { Pair("prompt_type", it) },
                    uiOrigin.serializedName.let { Pair("ui_origin", it) },
                    displayValue?.toString()?.let { Pair("display_value", it) },
                    promptStyleType?.toString()?.let { Pair("prompt_style_type", it) }
                ).filterNotNull()
                .toMap()

        val action = ArbitraryTrackerAction(
            action = "user:account_linking:click",
            props = props
        )

        actionTracker.track(action)
    }

    // feedback_choice is always "rate", whatever the input. With uiOrigin null, the map is just
    // schema_version and feedback_choice.
    override fun onUserFeedbackNextAction(uiOrigin: TsmEnumUserFeedbackUiOrigin?) {
        val props = listOf(
            "schema_version" to "1.1.0",
                    "feedback_choice" to "rate",
                    uiOrigin?.serializedName?.let { Pair("ui_origin", it) }
                ).filterNotNull()
                .toMap()

        val action = ArbitraryTrackerAction(
            action = "user:feedback:next",
            props = props
        )

        actionTracker.track(action)
    }

    // Only activityType and itemType are required. Each of the other 21 nullable arguments adds
    // its key only when non-null, so the map ranges from 3 to 24 entries.
    override fun onUserTicketsActionClickAction(
        activityType: TsmEnumUserTicketsActionActivityType,
        itemType: TsmEnumUserTicketsActionItemType,
        uiOrigin: TsmEnumUserTicketsActionUiOrigin?,
        userType: TsmEnumUserTicketsActionUserType?,
        partyId: Long?,
        eventId: Long?,
        listingId: String?,
        ticketGroupId: String?,
        ticketGroupIds: String?,
        ticketIds: String?,
        displayValue: String?,
        headerDisplayValue: String?,
        page: String?,
        pageViewId: String?,
        scanStatus: TsmEnumUserTicketsActionScanStatus?,
        barcode: String?,
        sellerId: Long?,
        externalId: String?,
        internalId: Long?,
        nextRoute: String?,
        totalCount: Long?,
        objectId: String?,
        originId: String?
    ) {
        // String arguments are paired directly or through an identity toString, while Long ids are
        // turned into decimal text, for example sellerId 5 becomes "5". ticketGroupIds and
        // ticketIds arrive as single strings and are sent unchanged.
        val props = listOf(
            "schema_version" to "1.8.8",
                    activityType.serializedName.let { Pair("activity_type", it) },
                    itemType.serializedName.let { Pair("item_type", it) },
                    uiOrigin?.serializedName?.let { Pair("ui_origin", it) },
                    userType?.serializedName?.let { Pair("user_type", it) },
                    partyId?.toString()?.let { Pair("party_id", it) },
                    eventId?.toString()?.let { Pair("event_id", it) },
                    listingId?.toString()?.let { Pair("listing_id", it) },
                    ticketGroupId?.toString()?.let { Pair("ticket_group_id", it) },
                    ticketGroupIds?.toString()?.let { Pair("ticket_group_ids", it) },
                    ticketIds?.toString()?.let { Pair("ticket_ids", it) },
                    displayValue?.toString()?.let { Pair("display_value", it) },
                    headerDisplayValue?.toString()?.let { Pair("header_display_value", it) },
                    page?.toString()?.let { Pair("page", it) },
                    pageViewId?.toString()?.let { Pair("page_view_id", it) },
                    scanStatus?.serializedName?.let { Pair("scan_status", it) },
                    barcode?.toString()?.let { Pair("barcode", it) },
                    sellerId?.toString()?.let { Pair("seller_id", it) },
                    externalId?.let { Pair("external_id", it) },
                    internalId?.toString()?.let { Pair("internal_id", it) },
                    nextRoute?.let { Pair("next_route", it) },
                    totalCount?.toString()?.let { Pair("total_count", it) },
                    objectId?.let { Pair("object_id", it) },
                    originId?.let { Pair("origin_id", it) }
                ).filterNotNull()
                .toMap()

        val action = ArbitraryTrackerAction(
            action = "user:tickets:action:click",
            props = props
        )

        actionTracker.track(action)
    }

    // Null arguments drop their key; ui_origin says which page showed the entry point.
    override fun onPartiesPartiesCreationEntrypointShowAction(
        eventId: Long?,
        ticketIds: String?,
        displayValue: String?,
        uiOrigin: TsmEnumPartiesPartiesCreationEntrypointUiOrigin?
    ) {
        // eventId is the only numeric field and is turned into text, for example 1001 becomes
        // "1001". Counting schema_version, the map has one to five entries.
        val props = listOf(
            "schema_version" to "1.0.2",
                    eventId?.toString()?.let { Pair("event_id", it) },
                    ticketIds?.let { Pair("ticket_ids", it) },
                    displayValue?.let { Pair("display_value", it) },
                    uiOrigin?.serializedName?.let { Pair("ui_origin", it) }
                ).filterNotNull()
                .toMap()

        val action = ArbitraryTrackerAction(
            action = "parties:parties_creation:entrypoint:show",
            props = props
        )

        actionTracker.track(action)
    }
}
