/*
 * Maps int codes for enum constants to their names, wire strings and attribute values, and maps a
 * few strings back to codes. Every get-prefixed lookup tests codes 1..N in order, through an if
 * chain or a switch, and ends in `throw null`, so 0 or any code outside the range raises a
 * NullPointerException; the string$valueOf variants return the text "null" for the same inputs.
 * Constant lists come from synchronized $VALUES$method accessors, which fill a static cache field
 * once through $enumboxing$values and hand back that same array on every later call. The $s$values
 * methods return clones of it, and fromSerializedName walks it while calling the matching
 * getserializedName for each code. The cache fields are the only shared state, and each accessor
 * fills its own field on first use, so no call order is needed.
 */
package androidx.constraintlayout.solver;

import java.util.Objects;

/**
 * Helpers for enums that are represented as ints: each constant is its ordinal plus one,
 * and 0 stands for null.
 */
public class SolverVariable$Type$r8$EnumUnboxingUtility {
    /**
     * Each of these static arrays caches the code list of one enum. It stays null until the
     * matching synchronized $VALUES$method accessor stores the array from $enumboxing$values, and
     * that same instance is returned from then on. Only code in this class under the class lock
     * writes them here, but the fields are public and non-final, so outside writes bypass that
     * lock.
     */
    public static int[] $VALUES$field$androidx$constraintlayout$solver$SolverVariable$Type;
    public static int[] $VALUES$field$androidx$constraintlayout$solver$widgets$ConstraintAnchor$ConnectionType;
    public static int[] $VALUES$field$androidx$constraintlayout$solver$widgets$ConstraintAnchor$Strength;
    public static int[] $VALUES$field$androidx$constraintlayout$solver$widgets$ConstraintWidget$DimensionBehaviour;
    public static int[] $VALUES$field$androidx$core$graphics$BlendModeCompat;
    public static int[] $VALUES$field$androidx$loader$content$ModernAsyncTask$Status;
    public static int[] $VALUES$field$androidx$room$RoomDatabase$JournalMode;
    public static int[] $VALUES$field$com$fasterxml$jackson$core$JsonFactory$Feature;
    public static int[] $VALUES$field$com$google$firebase$heartbeatinfo$HeartBeatInfo$HeartBeat;
    public static int[] $VALUES$field$com$google$firebase$installations$FirebaseInstallationsException$Status;
    public static int[] $VALUES$field$com$google$zxing$aztec$decoder$Decoder$Table;
    public static int[] $VALUES$field$com$google$zxing$datamatrix$decoder$DecodedBitStreamParser$Mode;
    public static int[] $VALUES$field$com$google$zxing$oned$Code128Writer$CType;
    public static int[] $VALUES$field$com$google$zxing$oned$rss$expanded$decoders$CurrentParsingState$State;
    public static int[] $VALUES$field$com$google$zxing$pdf417$decoder$DecodedBitStreamParser$Mode;
    public static int[] $VALUES$field$com$google$zxing$pdf417$encoder$Compaction;
    public static int[] $VALUES$field$com$iterable$iterableapi$IterableActionSource;
    public static int[] $VALUES$field$com$iterable$iterableapi$IterableInAppMessage$Trigger$TriggerType;
    public static int[] $VALUES$field$com$iterable$iterableapi$IterablePushRegistrationData$PushRegistrationAction;
    public static int[] $VALUES$field$com$journeyapps$barcodescanner$BarcodeView$DecodeMode;
    public static int[] $VALUES$field$com$journeyapps$barcodescanner$camera$CameraSettings$FocusMode;
    public static int[] $VALUES$field$com$mapbox$mapboxsdk$maps$renderer$egl$EGLConfigChooser$BufferFormat;
    public static int[] $VALUES$field$com$mapbox$mapboxsdk$maps$renderer$egl$EGLConfigChooser$DepthStencilFormat;
    public static int[] $VALUES$field$com$mapbox$services$android$navigation$ui$v5$instruction$maneuver$ManeuversStyleKit$ResizingBehavior;
    public static int[] $VALUES$field$com$mapbox$services$android$navigation$v5$navigation$DirectionsRouteType;
    public static int[] $VALUES$field$com$galrotro$android$adapters$autocomplete$AutocompleteResult$ResultType;
    public static int[] $VALUES$field$com$galrotro$android$contract$Log$LogLevel;
    public static int[] $VALUES$field$com$galrotro$android$dayofevent$eventtickets$mvp$EventTicketsPresenterImpl$TransferListingActionMode;
    public static int[] $VALUES$field$com$galrotro$android$payoutmethods$PayoutMethodUiAnalytics$PayoutMethodAnalyticsPayoutType;
    public static int[] $VALUES$field$com$galrotro$android$remotelogger$LogLevel;
    public static int[] $VALUES$field$com$galrotro$android$settings$SettingsGroup$SettingsGroupStyle;
    public static int[] $VALUES$field$com$galrotro$android$settings$SettingsItemStyle;
    public static int[] $VALUES$field$com$galrotro$android$ui$activities$AuthActivity$TwoFAOrigin;
    public static int[] $VALUES$field$com$galrotro$android$ui$activities$CyneTorDeeplinkActivity$Companion$MatcherCodes;
    public static int[] $VALUES$field$com$galrotro$android$ui$utilities$Constraint;
    public static int[] $VALUES$field$com$galrotro$android$utilities$DisplayDensity;
    public static int[] $VALUES$field$com$galrotro$android$utilities$GoogleMapsStaticMapsUrlHelper$MarkerSize;
    public static int[] $VALUES$field$com$galrotro$api$contract$ListingSort;
    public static int[] $VALUES$field$com$galrotro$domain$common$model$error$CheckoutApiErrorMessageType;
    public static int[] $VALUES$field$com$galrotro$domain$common$model$pass$Pass$ParentType;
    public static int[] $VALUES$field$com$galrotro$domain$common$model$performer$Performer$PerformerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumAuthenticatedLinkUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumBrowseFilterFilterType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutCheckoutType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutDialogCancelCancelChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutDialogCancelDismissalLength;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutErrorCategory;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutFeeChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutFieldDataField;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutFieldEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutItemItemType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutPaymentType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutPromocodeType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutSectionEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutSectionFormSection;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutSortType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutSummaryFeeChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutSummaryPromocodeType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumCheckoutSummarySortType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumDrawerDisplayValue;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEntrancePageType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEntrancePlatform;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEntranceSource;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEntranceUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventBoxOfficeUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventFeeChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventFeeFeeChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventFeeFeeDefault;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventItemItemType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingBestDealOrLowestPriceListing;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingCheckoutInteractionMethod;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingCheckoutPaymentType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingCheckoutType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingFeeChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingFeeDefault;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingInteractionMethod;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingPaymentType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingSortType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingViewMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingsDeliveryMethod;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingsFeeChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingsFilterType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingsPriceFilterChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingsPrimaryResaleChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingsPromocodeChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingsSortOrder;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingsSortType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventListingsUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventRowInteractionMethod;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumEventSectionInteractionMethod;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumIngestionsBarcodesTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumIngestionsBarcodesValidateTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumIngestionsEventsTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumIngestionsMetadataTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumIngestionsPerformerSearchTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumIngestionsSummaryTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumIngestionsTypeTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumIngestionsUploadTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumListItemUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumListViewUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumLotteryItemType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumLotteryUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumPerformerSubtab;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumPromotionDisplayType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSearchUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellCloseAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellCloseAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellCloseDomainSlug;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellCloseViewMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellCreateAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellCreateAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellCreateUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellCreateViewMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellItemItemType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellPriceEditAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellPriceEditAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellPriceEditViewMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellPriceRecommendAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellPriceRecommendAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellPriceRecommendViewMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellSeatAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellSeatAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellSeatViewMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellUpdateAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellUpdateAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellUpdateViewMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumSellViewMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersAcceptPaymentType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersAcceptUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersCancelAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersCancelAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersCancelUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersDeclineUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersDetailsStatus;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersDetailsUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersInitiationActivityType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersInitiationUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersItemActivityType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersItemPageType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersItemStatus;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersItemTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersItemUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersSummaryEditItemType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersSummaryEditTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersSummaryStatus;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersSummaryTicketType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumTransfersSummaryUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserAuthAccountType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserAuthCredentialSource;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserContactVerificationResendContactType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserEventInteractionMethod;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserEventUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserFeedbackFeedbackChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserFeedbackFeedbackChoices;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserFeedbackUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserHelpContactContactType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserHelpContactUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserHelpUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserIdInfoEditEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserIdInfoEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserIdInfoEditUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserIdInfoUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginAccountType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginCredentialSource;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginItemItemType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginSplashLoginChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginTwofaMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLogoutUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserOnboardingOnboardingType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserOnboardingUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPaymentEditEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPaymentEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPaymentInfoDataField;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPaymentInfoEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPayoutEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPayoutInfoEditEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPayoutInfoEditUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPayoutMethodEditEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPayoutMethodEditMethod;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPayoutMethodEditUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPayoutMethodUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPerformerInteractionMethod;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPerformerUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPreferencesPushPreferenceChoice;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPreferencesPushPreferenceType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPromocodeApplyPromocodeType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPromocodeApplyUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPromptPromptType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPromptUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserRecoupmentUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserRecoupmentWarningUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserReferReferralType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserReferralsDisplayType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserReferralsDisplayValue;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserRegisterAccountType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserServiceConnectServiceType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserServiceDisconnectServiceType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserSettingsItemDisplayValue;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserShippingDataField;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserShippingEditType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsActionActivityType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsActionItemType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsEventDisplayType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsTicketAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsTicketAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsTicketDisplayType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsTicketGroupAccountManagerScope;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsTicketGroupAccountManagerType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsTicketGroupViewMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTicketsViewMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTwofaBackupFormTwofaMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTwofaDisableTwofaMode;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTwofaDisableUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTwofaResendUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserVenueCommerceOrderStatusProductType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserVenueCommercePromptItemType;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserVenueCommercePromptUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserVenueCommerceSdkUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserVenueInteractionMethod;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumUserVenueUiOrigin;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumVenueDirectionsDirectionMethod;
    public static int[] $VALUES$field$com$galrotro$java$tracker$TsmEnumVenueDirectionsUiOrigin;
    public static int[] $VALUES$field$com$galrotro$performer$view$HeaderType;
    public static int[] $VALUES$field$com$galrotro$performer$view$fragment$PerformerFragment$EventsState;
    public static int[] $VALUES$field$com$sebchlan$picassocompat$PicassoCompat$Priority;
    public static int[] $VALUES$field$com$spotify$sdk$android$auth$AuthorizationResponse$Type;
    public static int[] $VALUES$field$com$squareup$picasso$MediaStoreRequestHandler$PicassoKind;
    public static int[] $VALUES$field$com$squareup$picasso$MemoryPolicy;
    public static int[] $VALUES$field$com$squareup$picasso$NetworkPolicy;
    public static int[] $VALUES$field$com$squareup$picasso$Picasso$Priority;
    public static int[] $VALUES$field$com$ticketmaster$presence$totp$OTPAlgorithm;
    public static int[] $VALUES$field$com$usebutton$merchant$ApiRequest$RequestMethod;
    public static int[] $VALUES$field$io$reactivex$internal$util$ErrorMode;
    public static int[] $VALUES$field$kotlin$collections$State;
    public static int[] $VALUES$field$kotlinx$coroutines$CoroutineStart;
    public static int[] $VALUES$field$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState;
    public static int[] $VALUES$field$org$commonmark$internal$LinkReferenceDefinitionParser$State;
    public static int[] $VALUES$field$org$florescu$android$rangeseekbar$RangeSeekBar$Thumb;
    public static int[] $VALUES$field$rx$Emitter$BackpressureMode;

    /**
     * Only the first argument is checked for the null code: $enumboxing$equals(0, 3) throws a
     * NullPointerException, while $enumboxing$equals(3, 0) just returns false. Non-null codes
     * compare as plain ints, so equals(2, 2) is true whichever enums the two codes came from;
     * callers must compare codes of the same enum only.
     */
    public static boolean $enumboxing$equals(int value, int other) {
        if (value == 0) {
            // Throwing a null reference makes the JVM raise a NullPointerException, which is how
            // each lookup here reports a null or out-of-range code without building an exception
            // object.
            throw null;
        }
        return value == other;
    }

    /**
     * Recovers a zero-based position by subtracting one, so code 3 gives 2 and code 1 gives 0.
     * Code 0 fails with a NullPointerException. Negative codes are not rejected and come back
     * shifted, e.g. -1 gives -2, so callers must not pass unchecked ints.
     */
    public static int $enumboxing$ordinal(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }

    /**
     * Builds a code list for an enum with count members, e.g. count 4 gives {1, 2, 3, 4}, and 0
     * never appears in it. Count 0 gives an empty array, and a negative count fails in the array
     * allocation with NegativeArraySizeException. Each call allocates a fresh array; the
     * $VALUES$method accessors call it once and keep the result.
     */
    public static int[] $enumboxing$values(int count) {
        int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    /**
     * Rejects only the null code, with a NullPointerException that has no message. Negative and
     * out-of-range values pass through unchecked, so this guards against null but does not
     * validate range the way the lookups do.
     */
    public static void $enumboxing$zeroCheck(int i) {
        if (i == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Treats i as a bit set rather than a single code and returns true when the lowest bit is
     * clear. So 0 and 2 give true, while 1 and 3 give false. Unlike the code lookups it never
     * throws, and 0 is an ordinary input here.
     */
    public static boolean com$squareup$picasso$MemoryPolicy$s$shouldReadFromMemoryCache(int i) {
        return (i & 1) == 0;
    }

    /**
     * Returns the upper-case constant name for codes 1..7, e.g. 3 gives "EVENT" and 6 gives
     * "SUGGESTION". string$valueOf for the same enum returns the same names but yields "null"
     * instead of throwing, so pick this method when an invalid code must fail loudly.
     */
    public static String getEnum$name$$com$galrotro$android$adapters$autocomplete$AutocompleteResult$ResultType(int i) {
        if (i == 1) {
            return "PERFORMER";
        }
        if (i == 2) {
            return "PASS";
        }
        if (i == 3) {
            return "EVENT";
        }
        if (i == 4) {
            return "VENUE";
        }
        if (i == 5) {
            return "LIST";
        }
        if (i == 6) {
            return "SUGGESTION";
        }
        // Reaching this test means i matched none of 1..6, so only 7 passes; 0, negatives and
        // anything above 7 throw here.
        if (i != 7) {
            throw null;
        }
        return "DEFAULT";
    }

    /**
     * Names a log level code in the order VERBOSE, DEBUG, INFO, WARN, ERROR, so 1 gives "VERBOSE"
     * and 4 gives "WARN". Codes outside 1..5, 0 included, raise a NullPointerException instead of
     * falling back to any default level.
     */
    public static String getEnum$name$$com$galrotro$android$remotelogger$LogLevel(int i) {
        if (i == 1) {
            return "VERBOSE";
        }
        if (i == 2) {
            return "DEBUG";
        }
        if (i == 3) {
            return "INFO";
        }
        if (i == 4) {
            return "WARN";
        }
        if (i != 5) {
            throw null;
        }
        return "ERROR";
    }

    /**
     * Gives the upper-case constant name for codes 1..5, e.g. 2 gives "TOKEN" and 5 gives
     * "UNKNOWN". For each code it is the upper-case spelling of what getmType returns, "token" for
     * 2. Both methods reject 0 and codes above 5.
     */
    public static String getEnum$name$$com$spotify$sdk$android$auth$AuthorizationResponse$Type(int i) {
        if (i == 1) {
            return "CODE";
        }
        if (i == 2) {
            return "TOKEN";
        }
        if (i == 3) {
            return "ERROR";
        }
        if (i == 4) {
            return "EMPTY";
        }
        if (i != 5) {
            throw null;
        }
        return "UNKNOWN";
    }

    /**
     * Maps the three PicassoKind codes to a reordered int: 1 gives 3, 2 gives 1 and 3 gives 2. The
     * result is never the code or the ordinal, so callers must take it from here rather than
     * derive it. Code 0 or anything above 3 throws.
     */
    public static int getandroidKind$$com$squareup$picasso$MediaStoreRequestHandler$PicassoKind(int i) {
        if (i == 1) {
            return 3;
        }
        if (i == 2) {
            return 1;
        }
        if (i != 3) {
            throw null;
        }
        return 2;
    }

    /**
     * Maps the 78 PerformerType codes to lower-case snake_case API strings through a switch, e.g.
     * 4 gives "band", 20 gives "golf" and 62 gives "theater". The theater variants sit together at
     * codes 62..71. Code 78 is the last case, which matches the count the PerformerType values
     * accessor passes to $enumboxing$values.
     */
    public static String getapiName$$com$galrotro$domain$common$model$performer$Performer$PerformerType(int i) {
        switch (i) {
            case 1:
                return "addon";
            case 2:
                return "animal_sports";
            case 3:
                return "auto_racing";
            case 4:
                return "band";
            case 5:
                return "baseball";
            case 6:
                return "basketball";
            case 7:
                return "boxing";
            case 8:
                return "circus";
            case 9:
                return "cirque_du_soleil";
            case 10:
                return "climbing";
            case 11:
                return "club_passes";
            case 12:
                return "esports";
            case 13:
                return "european_soccer";
            case 14:
                return "extreme_sports";
            case 15:
                return "f1";
            case 16:
                return "fight";
            case 17:
                return "fighting";
            case 18:
                return "film";
            case 19:
                return "football";
            case 20:
                return "golf";
            case 21:
                return "hockey";
            case 22:
                return "horse_racing";
            case 23:
                return "indycar";
            case 24:
                return "international_soccer";
            case 25:
                return "lacrosse";
            case 26:
                return "literary";
            case 27:
                return "lpga";
            case 28:
                return "major_league_lacrosse";
            case 29:
                return "minor_league_baseball";
            case 30:
                return "minor_league_hockey";
            case 31:
                return "mlb";
            case 32:
                return "mls";
            case 33:
                return "mls_playoff";
            case 34:
                return "mma";
            case 35:
                return "monster_truck";
            case 36:
                return "motocross";
            case 37:
                return "music_festival";
            case 38:
                return "nascar";
            case 39:
                return "nascar_camping";
            case 40:
                return "nascar_nationwide";
            case 41:
                return "nascar_sprintcup";
            case 42:
                return "national_womens_hockey";
            case 43:
                return "national_womens_soccer";
            case 44:
                return "nba";
            case 45:
                return "nba_dleague";
            case 46:
                return "ncaa_baseball";
            case 47:
                return "ncaa_basketball";
            case 48:
                return "ncaa_football";
            case 49:
                return "ncaa_hockey";
            case 50:
                return "ncaa_soccer";
            case 51:
                return "ncaa_womens_basketball";
            case 52:
                return "nca_basketball";
            case 53:
                return "nfl";
            case 54:
                return "nhl";
            case 55:
                return "olympic_sports";
            case 56:
                return "parking";
            case 57:
                return "pga";
            case 58:
                return "rodeo";
            case 59:
                return "soccer";
            case 60:
                return "sports";
            case 61:
                return "tennis";
            case 62:
                return "theater";
            case 63:
                return "theater_ballet_company";
            case 64:
                return "theater_broadway_national_tours";
            case 65:
                return "theater_classical";
            case 66:
                return "theater_classical_opera";
            case 67:
                return "theater_classical_orchestral_instrumental";
            case 68:
                return "theater_classical_vocal";
            case 69:
                return "theater_comedy";
            case 70:
                return "theater_dance_performance_tour";
            case 71:
                return "theater_family";
            case 72:
                return "us_minor_league_soccer";
            case 73:
                return "wnba";
            case 74:
                return "womens_professional_league_lacrosse";
            case 75:
                return "world_cup";
            case 76:
                return "wrestling";
            case 77:
                return "wwe";
            case 78:
                return "xfl";
            // The default arm covers 0, negatives and every code above 78 with one
            // NullPointerException, so the switch needs no range check of its own.
            default:
                throw null;
        }
    }

    /**
     * Returns the block size in bytes of the digest that getdigestName names for the same code. It
     * is 64 for code 1 (SHA-1) and for code 2 (SHA-256), and 128 for code 3 (SHA-512). Callers
     * pairing the two must pass the same code to both; 0 or anything above 3 throws.
     */
    public static int getblockSize$$com$ticketmaster$presence$totp$OTPAlgorithm(int i) {
        if (i == 1) {
            return 64;
        }
        if (i == 2) {
            return 64;
        }
        if (i != 3) {
            throw null;
        }
        return 128;
    }

    /**
     * Returns a standard digest algorithm name: 1 gives "SHA-1", 2 gives "SHA-256" and 3 gives
     * "SHA-512". These are the names Java's MessageDigest recognises, with the hyphen, so the
     * spelling must not change. Codes outside 1..3 throw.
     */
    public static String getdigestName$$com$ticketmaster$presence$totp$OTPAlgorithm(int i) {
        if (i == 1) {
            return "SHA-1";
        }
        if (i == 2) {
            return "SHA-256";
        }
        if (i != 3) {
            throw null;
        }
        return "SHA-512";
    }

    /**
     * Height that goes with getwidth for the same PicassoKind code. Code 1 gives 96 (width 96),
     * code 2 gives 384 (width 512), and code 3 gives -1 for both. The -1 comes back as an ordinary
     * value, so callers doing size arithmetic must handle it; 0 or anything above 3 throws.
     */
    public static int getheight$$com$squareup$picasso$MediaStoreRequestHandler$PicassoKind(int i) {
        if (i == 1) {
            return 96;
        }
        if (i == 2) {
            return 384;
        }
        if (i != 3) {
            throw null;
        }
        return -1;
    }

    /**
     * Returns the lower-case type word for codes 1..5, from 1 "code" to 5 "unknown"; 3 gives
     * "error". Together with getEnum$name, a code yields the same word in two casings, e.g. 4
     * gives "empty" here and "EMPTY" there.
     */
    public static String getmType$$com$spotify$sdk$android$auth$AuthorizationResponse$Type(int i) {
        if (i == 1) {
            return "code";
        }
        if (i == 2) {
            return "token";
        }
        if (i == 3) {
            return "error";
        }
        if (i == 4) {
            return "empty";
        }
        if (i != 5) {
            throw null;
        }
        return "unknown";
    }

    /**
     * Returns the size word for the four MarkerSize codes: 1 "tiny", 2 "mid", 3 "small", 4
     * "large". The words are neither alphabetical nor in size order by code, so callers must look
     * each one up by its code and not compare codes to order sizes.
     */
    public static String getname$$com$galrotro$android$utilities$GoogleMapsStaticMapsUrlHelper$MarkerSize(int i) {
        if (i == 1) {
            return "tiny";
        }
        if (i == 2) {
            return "mid";
        }
        if (i == 3) {
            return "small";
        }
        if (i != 4) {
            throw null;
        }
        return "large";
    }

    /**
     * Maps four link-origin codes to tracking strings in alphabetical order, e.g. 1 gives
     * "account_settings", 2 "event_tickets" and 4 "log_in". Like every serialized-name lookup
     * here, it turns 0 or a code above its range into a NullPointerException instead of an empty
     * string.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumAuthenticatedLinkUiOrigin(int i) {
        if (i == 1) {
            return "account_settings";
        }
        if (i == 2) {
            return "event_tickets";
        }
        if (i == 3) {
            return "facebook_account_upgrade";
        }
        if (i != 4) {
            throw null;
        }
        return "log_in";
    }

    /**
     * Filter types in alphabetical order of their strings: 1 "calendar", 2 "location", 3 "outer",
     * 4 "quick_date". The underscore form "quick_date" is the exact value sent, so the string must
     * match what the receiving side expects character for character.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumBrowseFilterFilterType(int i) {
        if (i == 1) {
            return "calendar";
        }
        if (i == 2) {
            return "location";
        }
        if (i == 3) {
            return "outer";
        }
        if (i != 4) {
            throw null;
        }
        return "quick_date";
    }

    /**
     * Three checkout types, with the plain "checkout" flow at code 2 between the two wallet-based
     * types at 1 and 3. Compare TsmEnumCheckoutPaymentType, which uses the same strings at 1 and 3
     * but "credit_card" at 2.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutCheckoutType(int i) {
        if (i == 1) {
            return "apple_pay";
        }
        if (i == 2) {
            return "checkout";
        }
        if (i != 3) {
            throw null;
        }
        return "google_pay";
    }

    /**
     * Code 1 is "no" and code 2 is "yes", so the codes do not follow the usual 1-for-true habit;
     * callers must map answers by constant, not by truth value. Anything else throws.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutDialogCancelCancelChoice(int i) {
        if (i == 1) {
            return "no";
        }
        if (i != 2) {
            throw null;
        }
        return "yes";
    }

    /**
     * A one-constant enum: the first test rejects every code but 1, so 0, 2 and negatives throw
     * and only 1 returns "forever".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutDialogCancelDismissalLength(int i) {
        if (i != 1) {
            throw null;
        }
        return "forever";
    }

    /**
     * Eight error categories, alphabetical, e.g. 3 "fatal", 5 "payment" and 8 "unknown". "unknown"
     * is a real constant at code 8, distinct from the null code 0, which throws; a caller needing
     * a fallback category must pass 8, not 0.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutErrorCategory(int i) {
        if (i == 1) {
            return "contact";
        }
        if (i == 2) {
            return "delivery_method";
        }
        if (i == 3) {
            return "fatal";
        }
        if (i == 4) {
            return "general";
        }
        if (i == 5) {
            return "payment";
        }
        if (i == 6) {
            return "product";
        }
        if (i == 7) {
            return "shipping_address";
        }
        if (i != 8) {
            throw null;
        }
        return "unknown";
    }

    /**
     * Code 1 gives "hide_fees" and 2 gives "show_fees", the same pair and order that
     * TsmEnumEventFeeFeeChoice and TsmEnumEventFeeFeeDefault use. That lets one code value feed
     * any of the three lookups with the same string.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutFeeChoice(int i) {
        if (i == 1) {
            return "hide_fees";
        }
        if (i != 2) {
            throw null;
        }
        return "show_fees";
    }

    /**
     * Twenty-six checkout form fields in alphabetical order of their strings: billing fields fill
     * codes 1..7, card fields 8..11 and shipping fields 19..25, with 26 "terms". For example, 8
     * gives "card_cvv" and 17 gives "quantity". The if chain tests codes one by one, so code 26
     * costs 26 comparisons, which is cheap.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutFieldDataField(int i) {
        if (i == 1) {
            return "billing_address_1";
        }
        if (i == 2) {
            return "billing_address_2";
        }
        if (i == 3) {
            return "billing_city";
        }
        if (i == 4) {
            return "billing_first_name";
        }
        if (i == 5) {
            return "billing_last_name";
        }
        if (i == 6) {
            return "billing_state";
        }
        if (i == 7) {
            return "billing_zip";
        }
        if (i == 8) {
            return "card_cvv";
        }
        if (i == 9) {
            return "card_exp_month";
        }
        if (i == 10) {
            return "card_exp_year";
        }
        if (i == 11) {
            return "card_number";
        }
        if (i == 12) {
            return "delivery_option";
        }
        if (i == 13) {
            return "email";
        }
        if (i == 14) {
            return "nfl_opt_in";
        }
        if (i == 15) {
            return "phone";
        }
        if (i == 16) {
            return "promocode";
        }
        if (i == 17) {
            return "quantity";
        }
        if (i == 18) {
            return "seat";
        }
        if (i == 19) {
            return "shipping_address_1";
        }
        if (i == 20) {
            return "shipping_address_2";
        }
        if (i == 21) {
            return "shipping_city";
        }
        if (i == 22) {
            return "shipping_first_name";
        }
        if (i == 23) {
            return "shipping_last_name";
        }
        if (i == 24) {
            return "shipping_state";
        }
        if (i == 25) {
            return "shipping_zip";
        }
        if (i != 26) {
            throw null;
        }
        return "terms";
    }

    /**
     * Three edit kinds: 1 "add", 2 "remove", 3 "update". Compare TsmEnumSellEditType and the other
     * two-constant edit types, where "update" is code 2 and there is no "remove".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutFieldEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i == 2) {
            return "remove";
        }
        if (i != 3) {
            throw null;
        }
        return "update";
    }

    /**
     * Six checkout item types, alphabetical: 1 "account_credit_button", 3 "faq_item", 5
     * "mini_map", 6 "upsell_skip". Codes outside 1..6 throw rather than yield a generic item
     * string.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutItemItemType(int i) {
        if (i == 1) {
            return "account_credit_button";
        }
        if (i == 2) {
            return "buyers_guarantee_details";
        }
        if (i == 3) {
            return "faq_item";
        }
        if (i == 4) {
            return "fee_tooltip";
        }
        if (i == 5) {
            return "mini_map";
        }
        if (i != 6) {
            throw null;
        }
        return "upsell_skip";
    }

    /**
     * Three payment types, where code 2 gives "credit_card". Codes 1 and 2 return the same strings
     * as TsmEnumTransfersAcceptPaymentType, which stops at 2, so a code of 3 is valid here and
     * throws there.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutPaymentType(int i) {
        if (i == 1) {
            return "apple_pay";
        }
        if (i == 2) {
            return "credit_card";
        }
        if (i != 3) {
            throw null;
        }
        return "google_pay";
    }

    /**
     * Single-constant lookup: only code 1 returns "discount", and every other int, 0 included,
     * throws. TsmEnumCheckoutSummaryPromocodeType and TsmEnumUserPromocodeApplyPromocodeType
     * behave the same way.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutPromocodeType(int i) {
        if (i != 1) {
            throw null;
        }
        return "discount";
    }

    /**
     * Four section edit kinds, alphabetical: 1 "add", 2 "edit_saved", 3 "use_none", 4 "use_saved".
     * Codes 3 and 4 differ only in their suffix, so a wrong code still produces a
     * plausible-looking string; check codes at the call site.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutSectionEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i == 2) {
            return "edit_saved";
        }
        if (i == 3) {
            return "use_none";
        }
        if (i != 4) {
            throw null;
        }
        return "use_saved";
    }

    /**
     * Twelve checkout form sections, alphabetical, e.g. 6 "price_breakdown", 10 "seats", 11
     * "upsell_quantity" and 12 "upsells". The last two are separate constants, not singular and
     * plural of one value.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutSectionFormSection(int i) {
        if (i == 1) {
            return "contact";
        }
        if (i == 2) {
            return "delivery_address";
        }
        if (i == 3) {
            return "delivery_option";
        }
        if (i == 4) {
            return "notes";
        }
        if (i == 5) {
            return "payment";
        }
        if (i == 6) {
            return "price_breakdown";
        }
        if (i == 7) {
            return "price_types";
        }
        if (i == 8) {
            return "promocode";
        }
        if (i == 9) {
            return "quantity";
        }
        if (i == 10) {
            return "seats";
        }
        if (i == 11) {
            return "upsell_quantity";
        }
        if (i != 12) {
            throw null;
        }
        return "upsells";
    }

    /**
     * Three sort keys: 1 "best_seat", 2 "deal_score", 3 "price". TsmEnumEventListingsSortType uses
     * the same codes but sends "dq" for 2, so the two enums must not share a lookup.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutSortType(int i) {
        if (i == 1) {
            return "best_seat";
        }
        if (i == 2) {
            return "deal_score";
        }
        if (i != 3) {
            throw null;
        }
        return "price";
    }

    /**
     * Accepts code 1 alone and returns "discount"; 0 and every other code throw, just as the
     * checkout and apply promocode-type lookups do.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumCheckoutSummaryPromocodeType(int i) {
        if (i != 1) {
            throw null;
        }
        return "discount";
    }

    /**
     * Unlike the snake_case tracking strings, these are title-case labels with spaces, e.g. 2 "My
     * Tickets" and 5 "Share with Friends". The codes follow alphabetical order of the labels, from
     * 1 "Browse" to 6 "Tracking".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumDrawerDisplayValue(int i) {
        if (i == 1) {
            return "Browse";
        }
        if (i == 2) {
            return "My Tickets";
        }
        if (i == 3) {
            return "Search";
        }
        if (i == 4) {
            return "Settings";
        }
        if (i == 5) {
            return "Share with Friends";
        }
        if (i != 6) {
            throw null;
        }
        return "Tracking";
    }

    /**
     * Four platforms: 1 "android", 2 "ios", 3 "mobile-web", 4 "web". Code 3 is the only string
     * here with a hyphen rather than an underscore, so do not normalise it.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEntrancePlatform(int i) {
        if (i == 1) {
            return "android";
        }
        if (i == 2) {
            return "ios";
        }
        if (i == 3) {
            return "mobile-web";
        }
        if (i != 4) {
            throw null;
        }
        return "web";
    }

    /**
     * Eight entrance sources in alphabetical order, e.g. 1 "copy", 5 "other" and 7 "sms". Code 4
     * gives the camelCase "nativeEmail", the one value in this set that is not all lower case.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEntranceSource(int i) {
        if (i == 1) {
            return "copy";
        }
        if (i == 2) {
            return "email";
        }
        if (i == 3) {
            return "facebook";
        }
        if (i == 4) {
            return "nativeEmail";
        }
        if (i == 5) {
            return "other";
        }
        if (i == 6) {
            return "siri";
        }
        if (i == 7) {
            return "sms";
        }
        if (i != 8) {
            throw null;
        }
        return "twitter";
    }

    /**
     * Six shortcut origins, all prefixed "shortcut_": 1 "shortcut_dynamic_recommended_event", 4
     * "shortcut_my_tickets", 6 "shortcut_tracking". The three dynamic ones take codes 1..3 because
     * they sort first alphabetically.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEntranceUiOrigin(int i) {
        if (i == 1) {
            return "shortcut_dynamic_recommended_event";
        }
        if (i == 2) {
            return "shortcut_dynamic_ticket";
        }
        if (i == 3) {
            return "shortcut_dynamic_tracked_event";
        }
        if (i == 4) {
            return "shortcut_my_tickets";
        }
        if (i == 5) {
            return "shortcut_search";
        }
        if (i != 6) {
            throw null;
        }
        return "shortcut_tracking";
    }

    /**
     * Fee choice with the same two strings and order as the checkout fee choice: 1 "hide_fees", 2
     * "show_fees". Codes 0 and 3 both throw.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEventFeeFeeChoice(int i) {
        if (i == 1) {
            return "hide_fees";
        }
        if (i != 2) {
            throw null;
        }
        return "show_fees";
    }

    /**
     * Default fee setting, using the same pair as the fee choice lookups, so a stored choice code
     * can be reported as a default unchanged. Only codes 1 and 2 are valid.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEventFeeFeeDefault(int i) {
        if (i == 1) {
            return "hide_fees";
        }
        if (i != 2) {
            throw null;
        }
        return "show_fees";
    }

    /**
     * Eight event item types, alphabetical: 1 "access_code_toast", 3 "change_seats", 5
     * "price_breakdown", 8 "view_seat_info". Code 5 shares its string with checkout form section
     * 6, so the string alone does not identify the enum.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEventItemItemType(int i) {
        if (i == 1) {
            return "access_code_toast";
        }
        if (i == 2) {
            return "blue_listing_button";
        }
        if (i == 3) {
            return "change_seats";
        }
        if (i == 4) {
            return "package_toast";
        }
        if (i == 5) {
            return "price_breakdown";
        }
        if (i == 6) {
            return "seller_notes_faq_article";
        }
        if (i == 7) {
            return "seller_notes_info";
        }
        if (i != 8) {
            throw null;
        }
        return "view_seat_info";
    }

    /**
     * Two listing highlights: 1 "best_deal", 2 "lowest_price". A listing tagged with neither has
     * no valid code here; passing 0 throws.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEventListingBestDealOrLowestPriceListing(int i) {
        if (i == 1) {
            return "best_deal";
        }
        if (i != 2) {
            throw null;
        }
        return "lowest_price";
    }

    /**
     * Four delivery filters, from 1 "all" through 2 "eticket" and 3 "in_app_eticket" to 4
     * "instant_eticket". Code 1 is an explicit "all" constant, so no delivery filter is sent as 1,
     * not as 0.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEventListingsDeliveryMethod(int i) {
        if (i == 1) {
            return "all";
        }
        if (i == 2) {
            return "eticket";
        }
        if (i == 3) {
            return "in_app_eticket";
        }
        if (i != 4) {
            throw null;
        }
        return "instant_eticket";
    }

    /**
     * Five listing filter types, alphabetical: 1 "delivery_method", 2 "price", 3 "primary_resale",
     * 4 "promocode", 5 "quantity". Anything beyond 5 throws.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEventListingsFilterType(int i) {
        if (i == 1) {
            return "delivery_method";
        }
        if (i == 2) {
            return "price";
        }
        if (i == 3) {
            return "primary_resale";
        }
        if (i == 4) {
            return "promocode";
        }
        if (i != 5) {
            throw null;
        }
        return "quantity";
    }

    /**
     * Sort direction with 1 "asc" and 2 "desc". Paired with TsmEnumEventListingsSortType to
     * describe one sort, and each is looked up separately.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEventListingsSortOrder(int i) {
        if (i == 1) {
            return "asc";
        }
        if (i != 2) {
            throw null;
        }
        return "desc";
    }

    /**
     * Listing sort keys: 1 "best_seat", 2 "dq", 3 "price". The short "dq" at code 2 is the exact
     * value emitted, unlike "deal_score" in the checkout sort lookup.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEventListingsSortType(int i) {
        if (i == 1) {
            return "best_seat";
        }
        if (i == 2) {
            return "dq";
        }
        if (i != 3) {
            throw null;
        }
        return "price";
    }

    /**
     * Three listing origins: 1 "event", 2 "event_filters", 3 "settings". Code 3 is the last valid
     * one; 4 throws.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumEventListingsUiOrigin(int i) {
        if (i == 1) {
            return "event";
        }
        if (i == 2) {
            return "event_filters";
        }
        if (i != 3) {
            throw null;
        }
        return "settings";
    }

    /**
     * Barcode ingestion ticket type: 1 gives "barcode" and 2 gives "pdf". All eight
     * TsmEnumIngestions ticket-type lookups share this exact mapping.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumIngestionsBarcodesTicketType(int i) {
        if (i == 1) {
            return "barcode";
        }
        if (i != 2) {
            throw null;
        }
        return "pdf";
    }

    /**
     * Same two-way mapping as the other ingestion steps, 1 "barcode" and 2 "pdf", kept as a
     * separate method per enum. A code from one ingestion enum therefore gives the same string in
     * any of them.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumIngestionsBarcodesValidateTicketType(int i) {
        if (i == 1) {
            return "barcode";
        }
        if (i != 2) {
            throw null;
        }
        return "pdf";
    }

    /**
     * Ingestion events step: 1 "barcode", 2 "pdf"; 0 and 3 throw a NullPointerException.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumIngestionsEventsTicketType(int i) {
        if (i == 1) {
            return "barcode";
        }
        if (i != 2) {
            throw null;
        }
        return "pdf";
    }

    /**
     * Metadata step ticket type, mapping 1 to "barcode" and 2 to "pdf" like its siblings; no third
     * format is accepted.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumIngestionsMetadataTicketType(int i) {
        if (i == 1) {
            return "barcode";
        }
        if (i != 2) {
            throw null;
        }
        return "pdf";
    }

    /**
     * Performer search step ticket type with the shared barcode/pdf mapping; code 2 gives "pdf".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumIngestionsPerformerSearchTicketType(int i) {
        if (i == 1) {
            return "barcode";
        }
        if (i != 2) {
            throw null;
        }
        return "pdf";
    }

    /**
     * Summary step ticket type; code 1 gives "barcode", and any code but 1 or 2 throws.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumIngestionsSummaryTicketType(int i) {
        if (i == 1) {
            return "barcode";
        }
        if (i != 2) {
            throw null;
        }
        return "pdf";
    }

    /**
     * Type selection step ticket type, with the same two codes and strings as the other ingestion
     * lookups.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumIngestionsTypeTicketType(int i) {
        if (i == 1) {
            return "barcode";
        }
        if (i != 2) {
            throw null;
        }
        return "pdf";
    }

    /**
     * Upload step ticket type, with 1 "barcode" and 2 "pdf". Note that
     * TsmEnumUserTicketsTicketDisplayType gives "pdf" for code 3, not 2.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumIngestionsUploadTicketType(int i) {
        if (i == 1) {
            return "barcode";
        }
        if (i != 2) {
            throw null;
        }
        return "pdf";
    }

    /**
     * Nine list-view origins, alphabetical, e.g. 2 "browse_search", 3
     * "browse_search_default_suggestion", 9 "tab_search". Codes 1..3 all start with "browse", so
     * prefix matching on the result cannot tell them apart.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumListViewUiOrigin(int i) {
        if (i == 1) {
            return "browse";
        }
        if (i == 2) {
            return "browse_search";
        }
        if (i == 3) {
            return "browse_search_default_suggestion";
        }
        if (i == 4) {
            return "home";
        }
        if (i == 5) {
            return "list";
        }
        if (i == 6) {
            return "my_tickets";
        }
        if (i == 7) {
            return "notification";
        }
        if (i == 8) {
            return "performer";
        }
        if (i != 9) {
            throw null;
        }
        return "tab_search";
    }

    /**
     * Lottery actions: 1 "enable_notifications", 2 "enter", 3 "track_performer". Code 1 matches
     * the string for code 15 of the user tickets activity lookup.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumLotteryItemType(int i) {
        if (i == 1) {
            return "enable_notifications";
        }
        if (i == 2) {
            return "enter";
        }
        if (i != 3) {
            throw null;
        }
        return "track_performer";
    }

    /**
     * Two lottery origins: 1 "browse", 2 "deeplink". Entry from any other origin has no code here
     * and must not be sent as 0.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumLotteryUiOrigin(int i) {
        if (i == 1) {
            return "browse";
        }
        if (i != 2) {
            throw null;
        }
        return "deeplink";
    }

    /**
     * Eight promotion display types, alphabetical: 1 "custom_image", 2 "daily_tap", 6
     * "price_drop", 8 "static_list". Codes outside 1..8 throw.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumPromotionDisplayType(int i) {
        if (i == 1) {
            return "custom_image";
        }
        if (i == 2) {
            return "daily_tap";
        }
        if (i == 3) {
            return "event_detail";
        }
        if (i == 4) {
            return "featured_event";
        }
        if (i == 5) {
            return "featured_performer";
        }
        if (i == 6) {
            return "price_drop";
        }
        if (i == 7) {
            return "referral";
        }
        if (i != 8) {
            throw null;
        }
        return "static_list";
    }

    /**
     * Three sell-creation origins, where 1 gives "exchange_modal" and 3 gives "resale_flow". Code
     * 1's string also appears as code 5 of the sell item lookup.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumSellCreateUiOrigin(int i) {
        if (i == 1) {
            return "exchange_modal";
        }
        if (i == 2) {
            return "nfl_list_galrotro_upsell";
        }
        if (i != 3) {
            throw null;
        }
        return "resale_flow";
    }

    /**
     * Sell edits: 1 "add", 2 "update". Unlike the checkout field edit type, there is no "remove",
     * so code 3 throws here.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumSellEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i != 2) {
            throw null;
        }
        return "update";
    }

    /**
     * Ten sell items, e.g. 7 gives "list_galrotro_button" and 10 gives "token".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumSellItemItemType(int i) {
        // Codes run in alphabetical order of the strings, from 1 "close_button" and 6
        // "list_button" up to 10; code 0 or 11 ends in the final throw.
        if (i == 1) {
            return "close_button";
        }
        if (i == 2) {
            return "delist_button";
        }
        if (i == 3) {
            return "delist_modal";
        }
        if (i == 4) {
            return "edit_button";
        }
        if (i == 5) {
            return "exchange_modal";
        }
        if (i == 6) {
            return "list_button";
        }
        if (i == 7) {
            return "list_galrotro_button";
        }
        if (i == 8) {
            return "more_partners_button";
        }
        if (i == 9) {
            return "nfl_list_galrotro_button_upsell";
        }
        if (i != 10) {
            throw null;
        }
        return "token";
    }

    /**
     * Six sell entry points, alphabetical: 1 "home_sidebar", 2 "my_tickets", 3
     * "my_tickets_ticket", 4 "nav_bar_button", 6 "sell_landing". Codes 2 and 3 differ only by a
     * suffix.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumSellUiOrigin(int i) {
        if (i == 1) {
            return "home_sidebar";
        }
        if (i == 2) {
            return "my_tickets";
        }
        if (i == 3) {
            return "my_tickets_ticket";
        }
        if (i == 4) {
            return "nav_bar_button";
        }
        if (i == 5) {
            return "performer_sidebar";
        }
        if (i != 6) {
            throw null;
        }
        return "sell_landing";
    }

    /**
     * Two transfer payment types; code 2 gives "credit_card", matching code 2 of the checkout
     * payment lookup. Code 3 is valid there but throws here.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersAcceptPaymentType(int i) {
        if (i == 1) {
            return "apple_pay";
        }
        if (i != 2) {
            throw null;
        }
        return "credit_card";
    }

    /**
     * Transfer detail status, alphabetical: 1 "accepted", 2 "available", 3 "pending", 4
     * "unavailable". This is the same mapping as TsmEnumTransfersItemStatus.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersDetailsStatus(int i) {
        if (i == 1) {
            return "accepted";
        }
        if (i == 2) {
            return "available";
        }
        if (i == 3) {
            return "pending";
        }
        if (i != 4) {
            throw null;
        }
        return "unavailable";
    }

    /**
     * Initiation outcome: 1 "done", 2 "skip". No third outcome exists, so an abandoned flow cannot
     * be reported through this lookup.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersInitiationActivityType(int i) {
        if (i == 1) {
            return "done";
        }
        if (i != 2) {
            throw null;
        }
        return "skip";
    }

    /**
     * Five initiation origins, from 1 "checkout" and 2 "event_tickets" to 4 "notification" and 5
     * "standalone". This is identical to the transfers item origin lookup.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersInitiationUiOrigin(int i) {
        if (i == 1) {
            return "checkout";
        }
        if (i == 2) {
            return "event_tickets";
        }
        if (i == 3) {
            return "imessage";
        }
        if (i == 4) {
            return "notification";
        }
        if (i != 5) {
            throw null;
        }
        return "standalone";
    }

    /**
     * Transfer item actions: 1 "more", 2 "question", 3 "send". Code 4 and above throw.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersItemActivityType(int i) {
        if (i == 1) {
            return "more";
        }
        if (i == 2) {
            return "question";
        }
        if (i != 3) {
            throw null;
        }
        return "send";
    }

    /**
     * Page where a transfer item appears: 1 "event_tickets", 2 "transfer_initiation".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersItemPageType(int i) {
        if (i == 1) {
            return "event_tickets";
        }
        if (i != 2) {
            throw null;
        }
        return "transfer_initiation";
    }

    /**
     * Transfer item status with the same four alphabetical strings as the details status, so a
     * status code moves between the two unchanged; 3 gives "pending".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersItemStatus(int i) {
        if (i == 1) {
            return "accepted";
        }
        if (i == 2) {
            return "available";
        }
        if (i == 3) {
            return "pending";
        }
        if (i != 4) {
            throw null;
        }
        return "unavailable";
    }

    /**
     * Item ticket type: 1 "pass", 2 "ticket". The summary and summary-edit ticket-type lookups
     * return the same strings.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersItemTicketType(int i) {
        if (i == 1) {
            return "pass";
        }
        if (i != 2) {
            throw null;
        }
        return "ticket";
    }

    /**
     * Transfer item origin; for example, 5 gives "standalone" and 2 gives "event_tickets", as in
     * the initiation origin lookup.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersItemUiOrigin(int i) {
        if (i == 1) {
            return "checkout";
        }
        if (i == 2) {
            return "event_tickets";
        }
        if (i == 3) {
            return "imessage";
        }
        if (i == 4) {
            return "notification";
        }
        if (i != 5) {
            throw null;
        }
        return "standalone";
    }

    /**
     * Editable summary fields: 1 "price", 2 "quantity", 3 "recipient". Code 0 throws, so an edit
     * with no field must not be reported.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersSummaryEditItemType(int i) {
        if (i == 1) {
            return "price";
        }
        if (i == 2) {
            return "quantity";
        }
        if (i != 3) {
            throw null;
        }
        return "recipient";
    }

    /**
     * Summary-edit ticket type: 1 "pass", 2 "ticket"; anything else throws.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersSummaryEditTicketType(int i) {
        if (i == 1) {
            return "pass";
        }
        if (i != 2) {
            throw null;
        }
        return "ticket";
    }

    /**
     * Summary ticket type, matching the item and summary-edit variants code for code.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumTransfersSummaryTicketType(int i) {
        if (i == 1) {
            return "pass";
        }
        if (i != 2) {
            throw null;
        }
        return "ticket";
    }

    /**
     * Account types: 1 "email", 3 "legacy_unknown". Code 3 is a real constant, distinct from the
     * null code 0, which throws. The login and register account-type lookups use the same strings.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserAuthAccountType(int i) {
        if (i == 1) {
            return "email";
        }
        if (i == 2) {
            return "facebook";
        }
        if (i != 3) {
            throw null;
        }
        return "legacy_unknown";
    }

    /**
     * Credential sources, alphabetical over four codes, where 3 gives "magic_link" and 4 gives
     * "manual_input". This mirrors the login credential-source lookup.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserAuthCredentialSource(int i) {
        if (i == 1) {
            return "facebook_account_upgrade";
        }
        if (i == 2) {
            return "google_smart_lock";
        }
        if (i == 3) {
            return "magic_link";
        }
        if (i != 4) {
            throw null;
        }
        return "manual_input";
    }

    /**
     * Resend target: 1 "email", 2 "mobile_phone".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserContactVerificationResendContactType(int i) {
        if (i == 1) {
            return "email";
        }
        if (i != 2) {
            throw null;
        }
        return "mobile_phone";
    }

    /**
     * Twelve event origins, alphabetical, e.g. 3 "event", 4 "event_info", 8 "my_tickets_ticket",
     * 12 "venue". The chain checks codes in order, so code 12 reaches the final test.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserEventUiOrigin(int i) {
        if (i == 1) {
            return "browse";
        }
        if (i == 2) {
            return "category";
        }
        if (i == 3) {
            return "event";
        }
        if (i == 4) {
            return "event_info";
        }
        if (i == 5) {
            return "home";
        }
        if (i == 6) {
            return "home_sidebar";
        }
        if (i == 7) {
            return "list";
        }
        if (i == 8) {
            return "my_tickets_ticket";
        }
        if (i == 9) {
            return "notification";
        }
        if (i == 10) {
            return "performer";
        }
        if (i == 11) {
            return "tracking";
        }
        if (i != 12) {
            throw null;
        }
        return "venue";
    }

    /**
     * A single feedback choice: 1 "call", 2 "email", 3 "negative", 4 "neutral", 5 "positive", 6
     * "rate". Compare the plural FeedbackChoices lookup, whose codes name whole option sets, not
     * combinations of these codes.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserFeedbackFeedbackChoice(int i) {
        if (i == 1) {
            return "call";
        }
        if (i == 2) {
            return "email";
        }
        if (i == 3) {
            return "negative";
        }
        if (i == 4) {
            return "neutral";
        }
        if (i == 5) {
            return "positive";
        }
        if (i != 6) {
            throw null;
        }
        return "rate";
    }

    /**
     * Option sets shown to the user, as eight joined strings: e.g. 1 "call_dismiss", 5
     * "positive_negative", 7 "positive_neutral_negative_dismiss". Each is one constant, so codes
     * are not bit flags and cannot be added together.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserFeedbackFeedbackChoices(int i) {
        if (i == 1) {
            return "call_dismiss";
        }
        if (i == 2) {
            return "email_call_dismiss";
        }
        if (i == 3) {
            return "email_dismiss";
        }
        if (i == 4) {
            return "email_rate_dismiss";
        }
        if (i == 5) {
            return "positive_negative";
        }
        if (i == 6) {
            return "positive_negative_dismiss";
        }
        if (i == 7) {
            return "positive_neutral_negative_dismiss";
        }
        if (i != 8) {
            throw null;
        }
        return "rate_dismiss";
    }

    /**
     * Contact channels: 1 "call", 2 "chat", 3 "email". These share strings with feedback choices
     * but not codes, e.g. "email" is 2 there and 3 here.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserHelpContactContactType(int i) {
        if (i == 1) {
            return "call";
        }
        if (i == 2) {
            return "chat";
        }
        if (i != 3) {
            throw null;
        }
        return "email";
    }

    /**
     * Help contact origin: 1 "account_settings", 2 "checkout", 3 "event_tickets", 4 "my_tickets",
     * 5 "sell_tickets". This is the same mapping as TsmEnumUserHelpUiOrigin.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserHelpContactUiOrigin(int i) {
        if (i == 1) {
            return "account_settings";
        }
        if (i == 2) {
            return "checkout";
        }
        if (i == 3) {
            return "event_tickets";
        }
        if (i == 4) {
            return "my_tickets";
        }
        if (i != 5) {
            throw null;
        }
        return "sell_tickets";
    }

    /**
     * Help screen origin; code 5 gives "sell_tickets", and anything above 5 throws, exactly as the
     * help contact origin lookup does.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserHelpUiOrigin(int i) {
        if (i == 1) {
            return "account_settings";
        }
        if (i == 2) {
            return "checkout";
        }
        if (i == 3) {
            return "event_tickets";
        }
        if (i == 4) {
            return "my_tickets";
        }
        if (i != 5) {
            throw null;
        }
        return "sell_tickets";
    }

    /**
     * ID info edit kind: 1 "add", 2 "update".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserIdInfoEditEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i != 2) {
            throw null;
        }
        return "update";
    }

    /**
     * The second ID info edit type enum, with the same add/update pair at the same codes.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserIdInfoEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i != 2) {
            throw null;
        }
        return "update";
    }

    /**
     * ID info edit origins, alphabetical: 1 "onboarding", 2 "paid_transfer", 3 "public_sale", 4
     * "settings", 5 "transfer". Payout origin lookups lack "onboarding", so "settings" is 3 there
     * but 4 here.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserIdInfoEditUiOrigin(int i) {
        if (i == 1) {
            return "onboarding";
        }
        if (i == 2) {
            return "paid_transfer";
        }
        if (i == 3) {
            return "public_sale";
        }
        if (i == 4) {
            return "settings";
        }
        if (i != 5) {
            throw null;
        }
        return "transfer";
    }

    /**
     * ID info origin with the same five strings and codes as the edit-origin lookup; code 2 gives
     * "paid_transfer".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserIdInfoUiOrigin(int i) {
        if (i == 1) {
            return "onboarding";
        }
        if (i == 2) {
            return "paid_transfer";
        }
        if (i == 3) {
            return "public_sale";
        }
        if (i == 4) {
            return "settings";
        }
        if (i != 5) {
            throw null;
        }
        return "transfer";
    }

    /**
     * Login account types: 1 "email", 3 "legacy_unknown". fromSerializedName for this enum inverts
     * this method, so a string added here must stay unique for that reverse lookup to remain
     * unambiguous.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserLoginAccountType(int i) {
        if (i == 1) {
            return "email";
        }
        if (i == 2) {
            return "facebook";
        }
        if (i != 3) {
            throw null;
        }
        return "legacy_unknown";
    }

    /**
     * Four login credential sources, alphabetical, ending with 3 "magic_link" and 4
     * "manual_input". The matching values accessor builds a list of 4 codes, in step with this
     * range.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserLoginCredentialSource(int i) {
        if (i == 1) {
            return "facebook_account_upgrade";
        }
        if (i == 2) {
            return "google_smart_lock";
        }
        if (i == 3) {
            return "magic_link";
        }
        if (i != 4) {
            throw null;
        }
        return "manual_input";
    }

    /**
     * Login screen items: 1 "forgot_password", 2 "login", 3 "use_magic_link", plus one more at
     * code 4. Codes outside 1..4 throw.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserLoginItemItemType(int i) {
        if (i == 1) {
            return "forgot_password";
        }
        if (i == 2) {
            return "login";
        }
        if (i == 3) {
            return "use_magic_link";
        }
        if (i != 4) {
            throw null;
        }
        return "used_to_sign_in_with_facebook";
    }

    /**
     * Eighteen sign-in prompt origins, alphabetical, e.g. 4 "checkout_promocode", 11
     * "nav_bar_button", 15 "settings_promocode", 18 "venue". fromSerializedName runs this lookup
     * for each of codes 1..18, so all eighteen strings must stay distinct.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin(int i) {
        if (i == 1) {
            return "browse";
        }
        if (i == 2) {
            return "category";
        }
        if (i == 3) {
            return "checkout";
        }
        if (i == 4) {
            return "checkout_promocode";
        }
        if (i == 5) {
            return "drawer";
        }
        if (i == 6) {
            return "event";
        }
        if (i == 7) {
            return "home";
        }
        if (i == 8) {
            return "home_sidebar";
        }
        if (i == 9) {
            return "list";
        }
        if (i == 10) {
            return "my_tickets";
        }
        if (i == 11) {
            return "nav_bar_button";
        }
        if (i == 12) {
            return "onboarding";
        }
        if (i == 13) {
            return "performer";
        }
        if (i == 14) {
            return "settings";
        }
        if (i == 15) {
            return "settings_promocode";
        }
        if (i == 16) {
            return "tracking";
        }
        if (i == 17) {
            return "transfer";
        }
        if (i != 18) {
            throw null;
        }
        return "venue";
    }

    /**
     * Splash screen choices: 1 "login_email", 3 "register_email", with code 2 for the second login
     * option. The register choice is last, so it is not next to its email sibling.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserLoginSplashLoginChoice(int i) {
        if (i == 1) {
            return "login_email";
        }
        if (i == 2) {
            return "login_facebook";
        }
        if (i != 3) {
            throw null;
        }
        return "register_email";
    }

    /**
     * Two-factor mode at login: 1 "app", 2 "sms". The disable-mode lookup uses the same pair.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserLoginTwofaMode(int i) {
        if (i == 1) {
            return "app";
        }
        if (i != 2) {
            throw null;
        }
        return "sms";
    }

    /**
     * Logout origins: 1 "nav_bar_button", 2 "settings".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserLogoutUiOrigin(int i) {
        if (i == 1) {
            return "nav_bar_button";
        }
        if (i != 2) {
            throw null;
        }
        return "settings";
    }

    /**
     * Fourteen onboarding screens, alphabetical, e.g. 1 "connect_services", 2
     * "connect_services_detail", 8 "mobile_entry", 14 "transfer". Insertions in the enum would
     * shift every later code.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserOnboardingOnboardingType(int i) {
        if (i == 1) {
            return "connect_services";
        }
        if (i == 2) {
            return "connect_services_detail";
        }
        if (i == 3) {
            return "deal_score";
        }
        if (i == 4) {
            return "in_app_delivery";
        }
        if (i == 5) {
            return "intro";
        }
        if (i == 6) {
            return "location";
        }
        if (i == 7) {
            return "map";
        }
        if (i == 8) {
            return "mobile_entry";
        }
        if (i == 9) {
            return "push";
        }
        if (i == 10) {
            return "referral";
        }
        if (i == 11) {
            return "search";
        }
        if (i == 12) {
            return "sell";
        }
        if (i == 13) {
            return "tracking";
        }
        if (i != 14) {
            throw null;
        }
        return "transfer";
    }

    /**
     * Onboarding entry points: 1 "browse", 2 "event", 3 "home", 4 "initial_onboarding", 5
     * "tickets". Code 5 is "tickets", not "my_tickets" as in other origin lookups.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserOnboardingUiOrigin(int i) {
        if (i == 1) {
            return "browse";
        }
        if (i == 2) {
            return "event";
        }
        if (i == 3) {
            return "home";
        }
        if (i == 4) {
            return "initial_onboarding";
        }
        if (i != 5) {
            throw null;
        }
        return "tickets";
    }

    /**
     * Payment edit kind with three codes, 1 "add", 2 "entry", 3 "update". The extra "entry" at 2
     * means "update" sits at 3 here but at 2 in the two-constant edit lookups.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPaymentEditEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i == 2) {
            return "entry";
        }
        if (i != 3) {
            throw null;
        }
        return "update";
    }

    /**
     * Same add/entry/update mapping as the payment edit-type lookup; code 3 gives "update".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPaymentEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i == 2) {
            return "entry";
        }
        if (i != 3) {
            throw null;
        }
        return "update";
    }

    /**
     * Thirteen payment fields: billing fields at 1..8 use the short "bill_" prefix, e.g. 1
     * "bill_city", and card fields fill 9..13, with 10 "card_exp_combined". These differ from the
     * checkout field strings such as "billing_city", so the two enums are not interchangeable.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPaymentInfoDataField(int i) {
        if (i == 1) {
            return "bill_city";
        }
        if (i == 2) {
            return "bill_country";
        }
        if (i == 3) {
            return "bill_first";
        }
        if (i == 4) {
            return "bill_last";
        }
        if (i == 5) {
            return "bill_state";
        }
        if (i == 6) {
            return "bill_street_1";
        }
        if (i == 7) {
            return "bill_street_2";
        }
        if (i == 8) {
            return "bill_zip";
        }
        if (i == 9) {
            return "card_cvv";
        }
        if (i == 10) {
            return "card_exp_combined";
        }
        if (i == 11) {
            return "card_exp_month";
        }
        if (i == 12) {
            return "card_exp_year";
        }
        if (i != 13) {
            throw null;
        }
        return "card_number";
    }

    /**
     * Payment info edit kind, again 1 "add", 2 "entry", 3 "update".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPaymentInfoEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i == 2) {
            return "entry";
        }
        if (i != 3) {
            throw null;
        }
        return "update";
    }

    /**
     * Payout edit kind: 1 "add", 2 "update"; code 3 throws.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPayoutEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i != 2) {
            throw null;
        }
        return "update";
    }

    /**
     * Payout info edit kind, with the same two codes and strings as the payout edit type.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPayoutInfoEditEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i != 2) {
            throw null;
        }
        return "update";
    }

    /**
     * Payout info edit origins, alphabetical: 1 "paid_transfer", 2 "public_sale", 3 "settings", 4
     * "transfer". The ID info origins add "onboarding" at 1, which shifts these codes by one
     * there.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPayoutInfoEditUiOrigin(int i) {
        if (i == 1) {
            return "paid_transfer";
        }
        if (i == 2) {
            return "public_sale";
        }
        if (i == 3) {
            return "settings";
        }
        if (i != 4) {
            throw null;
        }
        return "transfer";
    }

    /**
     * Payout method edit kind: 1 "add", 2 "update".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPayoutMethodEditEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i != 2) {
            throw null;
        }
        return "update";
    }

    /**
     * Five payout methods, alphabetical: 1 "bank", 2 "sro_credit", and three more at 3..5 that
     * share one prefix. Codes 3, 4 and 5 are separate constants, so callers must pick the exact
     * variant.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPayoutMethodEditMethod(int i) {
        if (i == 1) {
            return "bank";
        }
        if (i == 2) {
            return "sro_credit";
        }
        if (i == 3) {
            return "venmo";
        }
        if (i == 4) {
            return "venmo_email";
        }
        if (i != 5) {
            throw null;
        }
        return "venmo_phone";
    }

    /**
     * Payout method edit origin, with the same four strings and codes as the payout info edit
     * origins; code 3 gives "settings".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPayoutMethodEditUiOrigin(int i) {
        if (i == 1) {
            return "paid_transfer";
        }
        if (i == 2) {
            return "public_sale";
        }
        if (i == 3) {
            return "settings";
        }
        if (i != 4) {
            throw null;
        }
        return "transfer";
    }

    /**
     * Seven performer origins, alphabetical: 1 "browse", 3 "home_sidebar", 5 "my_tickets_ticket",
     * 7 "tracking". string$valueOf for this enum returns the upper-case names for the same codes,
     * e.g. "MY_TICKETS_TICKET" for 5, but gives "null" rather than throwing for invalid codes.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPerformerUiOrigin(int i) {
        if (i == 1) {
            return "browse";
        }
        if (i == 2) {
            return "category";
        }
        if (i == 3) {
            return "home_sidebar";
        }
        if (i == 4) {
            return "list";
        }
        if (i == 5) {
            return "my_tickets_ticket";
        }
        if (i == 6) {
            return "performer";
        }
        if (i != 7) {
            throw null;
        }
        return "tracking";
    }

    /**
     * Push preference choice: 1 "disable", 2 "enable". As with the cancel choice, the negative
     * answer has the lower code.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPreferencesPushPreferenceChoice(int i) {
        if (i == 1) {
            return "disable";
        }
        if (i != 2) {
            throw null;
        }
        return "enable";
    }

    /**
     * Push preference kinds: 1 "all", 2 "event_reminder", 3 "new_event".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPreferencesPushPreferenceType(int i) {
        if (i == 1) {
            return "all";
        }
        if (i == 2) {
            return "event_reminder";
        }
        if (i != 3) {
            throw null;
        }
        return "new_event";
    }

    /**
     * Only code 1 is valid and returns "discount"; every other input throws.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPromocodeApplyPromocodeType(int i) {
        if (i != 1) {
            throw null;
        }
        return "discount";
    }

    /**
     * Promocode apply origins: 1 "checkout", 2 "register", 3 "settings". The values accessor
     * builds a list of 3 codes, matching this range.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPromocodeApplyUiOrigin(int i) {
        if (i == 1) {
            return "checkout";
        }
        if (i == 2) {
            return "register";
        }
        if (i != 3) {
            throw null;
        }
        return "settings";
    }

    /**
     * Fourteen prompt types, alphabetical, e.g. 1 "ada", 2 "app_store_rating", 5
     * "contact_permission", 9 "location_permission", 13 "push_permission". Codes 9 and 10 differ
     * only by the "push" infix.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPromptPromptType(int i) {
        if (i == 1) {
            return "ada";
        }
        if (i == 2) {
            return "app_store_rating";
        }
        if (i == 3) {
            return "buzzfeed";
        }
        if (i == 4) {
            return "connect_services";
        }
        if (i == 5) {
            return "contact_permission";
        }
        if (i == 6) {
            return "create_account";
        }
        if (i == 7) {
            return "download_app";
        }
        if (i == 8) {
            return "facebook_account_upgrade";
        }
        if (i == 9) {
            return "location_permission";
        }
        if (i == 10) {
            return "location_push_permission";
        }
        if (i == 11) {
            return "music_player_spotify";
        }
        if (i == 12) {
            return "price_drop";
        }
        if (i == 13) {
            return "push_permission";
        }
        if (i != 14) {
            throw null;
        }
        return "spotify";
    }

    /**
     * Thirteen prompt origins, alphabetical, e.g. 1 "app_foreground", 4 "homepage", 8 "modal", 13
     * "settings". This lookup spells the home screen "homepage", where most others use "home".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserPromptUiOrigin(int i) {
        if (i == 1) {
            return "app_foreground";
        }
        if (i == 2) {
            return "browse";
        }
        if (i == 3) {
            return "event";
        }
        if (i == 4) {
            return "homepage";
        }
        if (i == 5) {
            return "initial_onboarding";
        }
        if (i == 6) {
            return "location_search";
        }
        if (i == 7) {
            return "login";
        }
        if (i == 8) {
            return "modal";
        }
        if (i == 9) {
            return "my_tickets";
        }
        if (i == 10) {
            return "nav_bar_dropdown";
        }
        if (i == 11) {
            return "post_purchase";
        }
        if (i == 12) {
            return "referral_invites";
        }
        if (i != 13) {
            throw null;
        }
        return "settings";
    }

    /**
     * A single recoupment origin: only code 1 is accepted and gives "public_sale".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserRecoupmentUiOrigin(int i) {
        if (i != 1) {
            throw null;
        }
        return "public_sale";
    }

    /**
     * Warning origin with one constant; code 1 gives "public_sale" and any other code throws.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserRecoupmentWarningUiOrigin(int i) {
        if (i != 1) {
            throw null;
        }
        return "public_sale";
    }

    /**
     * Referral type with one constant: code 1 gives "unpaid", and there is no paid constant here.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserReferReferralType(int i) {
        if (i != 1) {
            throw null;
        }
        return "unpaid";
    }

    /**
     * Referral display: 1 "modal", 2 "page".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserReferralsDisplayType(int i) {
        if (i == 1) {
            return "modal";
        }
        if (i != 2) {
            throw null;
        }
        return "page";
    }

    /**
     * Six share channels, alphabetical, with 1 "copy", 4 "more" and 5 "sms" among them. Code 1
     * gives the same string as code 1 of the entrance source lookup.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserReferralsDisplayValue(int i) {
        if (i == 1) {
            return "copy";
        }
        if (i == 2) {
            return "email";
        }
        if (i == 3) {
            return "facebook";
        }
        if (i == 4) {
            return "more";
        }
        if (i == 5) {
            return "sms";
        }
        if (i != 6) {
            throw null;
        }
        return "twitter";
    }

    /**
     * Register account type, with the same three strings as the login and auth lookups: 1 "email",
     * 3 "legacy_unknown".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserRegisterAccountType(int i) {
        if (i == 1) {
            return "email";
        }
        if (i == 2) {
            return "facebook";
        }
        if (i != 3) {
            throw null;
        }
        return "legacy_unknown";
    }

    /**
     * Four connectable services, alphabetical, with 3 "music_library" the only local source. The
     * disconnect lookup uses the same codes, so connect and disconnect events for one service
     * share a code.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserServiceConnectServiceType(int i) {
        if (i == 1) {
            return "facebook";
        }
        if (i == 2) {
            return "last_fm";
        }
        if (i == 3) {
            return "music_library";
        }
        if (i != 4) {
            throw null;
        }
        return "spotify";
    }

    /**
     * Disconnect service type, code for code the same as the connect lookup; code 4 is the last
     * valid one.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserServiceDisconnectServiceType(int i) {
        if (i == 1) {
            return "facebook";
        }
        if (i == 2) {
            return "last_fm";
        }
        if (i == 3) {
            return "music_library";
        }
        if (i != 4) {
            throw null;
        }
        return "spotify";
    }

    /**
     * Eighteen settings rows, alphabetical, e.g. 1 "about", 7 "faq", 12 "prices_with_fees", 16
     * "sort_by", 18 "terms". Code 18's string also appears as code 26 of the checkout field
     * lookup.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserSettingsItemDisplayValue(int i) {
        if (i == 1) {
            return "about";
        }
        if (i == 2) {
            return "account_manager";
        }
        if (i == 3) {
            return "account_settings";
        }
        if (i == 4) {
            return "connected_services";
        }
        if (i == 5) {
            return "credit_card";
        }
        if (i == 6) {
            return "delivery_address";
        }
        if (i == 7) {
            return "faq";
        }
        if (i == 8) {
            return "feedback";
        }
        if (i == 9) {
            return "location_services";
        }
        if (i == 10) {
            return "notifications";
        }
        if (i == 11) {
            return "payout_method";
        }
        if (i == 12) {
            return "prices_with_fees";
        }
        if (i == 13) {
            return "promo_codes";
        }
        if (i == 14) {
            return "referral";
        }
        if (i == 15) {
            return "set_location";
        }
        if (i == 16) {
            return "sort_by";
        }
        if (i == 17) {
            return "support";
        }
        if (i != 18) {
            throw null;
        }
        return "terms";
    }

    /**
     * Eight shipping fields, from 1 "ship_city" to 8 "ship_zip". Each suffix sits at the same code
     * as in the billing fields of the payment info lookup, e.g. 6 "ship_street_1" matches 6
     * "bill_street_1".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserShippingDataField(int i) {
        if (i == 1) {
            return "ship_city";
        }
        if (i == 2) {
            return "ship_country";
        }
        if (i == 3) {
            return "ship_first";
        }
        if (i == 4) {
            return "ship_last";
        }
        if (i == 5) {
            return "ship_state";
        }
        if (i == 6) {
            return "ship_street_1";
        }
        if (i == 7) {
            return "ship_street_2";
        }
        if (i != 8) {
            throw null;
        }
        return "ship_zip";
    }

    /**
     * Shipping edit kind with the three-way add/entry/update mapping; code 2 gives "entry".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserShippingEditType(int i) {
        if (i == 1) {
            return "add";
        }
        if (i == 2) {
            return "entry";
        }
        if (i != 3) {
            throw null;
        }
        return "update";
    }

    /**
     * Forty-three ticket actions through a switch, alphabetical, e.g. 1 "accept", 12 "dismiss", 29
     * "sell", 34 "track", 35 "untrack", 43 "webview". The default arm throws for 0, negatives and
     * anything above 43.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserTicketsActionActivityType(int i) {
        switch (i) {
            case 1:
                return "accept";
            case 2:
                return "app_install_widget";
            case 3:
                return "apple_wallet";
            case 4:
                return "calendar";
            case 5:
                return "call";
            case 6:
                return "cancel";
            case 7:
                return "chat";
            case 8:
                return "copy";
            case 9:
                return "decline";
            case 10:
                return "delist";
            case 11:
                return "directions";
            case 12:
                return "dismiss";
            case 13:
                return "edit";
            case 14:
                return "email";
            case 15:
                return "enable_notifications";
            case 16:
                return "faq";
            case 17:
                return "google_pay_pass";
            case 18:
                return "link";
            case 19:
                return "list";
            case 20:
                return "lyft";
            case 21:
                return "next";
            case 22:
                return "open_spotify";
            case 23:
                return "options";
            case 24:
                return "pause";
            case 25:
                return "play";
            case 26:
                return "previous";
            case 27:
                return "return_tickets";
            case 28:
                return "route";
            case 29:
                return "sell";
            case 30:
                return "send";
            case 31:
                return "share";
            case 32:
                return "snapchat";
            case 33:
                return "support";
            case 34:
                return "track";
            case 35:
                return "untrack";
            case 36:
                return "venue_commerce_experience";
            case 37:
                return "venue_commerce_food";
            case 38:
                return "venue_commerce_merchandise";
            case 39:
                return "verify_email";
            case 40:
                return "verify_phone";
            case 41:
                return "view_more";
            case 42:
                return "view_pdf";
            case 43:
                return "webview";
            default:
                throw null;
        }
    }

    /**
     * Fourteen ticket item types, alphabetical, e.g. 1 "card", 3 "incoming_transfer", 10
     * "outgoing_transfer", 14 "widget". The two transfer directions are not adjacent.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserTicketsActionItemType(int i) {
        if (i == 1) {
            return "card";
        }
        if (i == 2) {
            return "event";
        }
        if (i == 3) {
            return "incoming_transfer";
        }
        if (i == 4) {
            return "ingestion";
        }
        if (i == 5) {
            return "listing";
        }
        if (i == 6) {
            return "location_permission";
        }
        if (i == 7) {
            return "location_push_permission";
        }
        if (i == 8) {
            return "note";
        }
        if (i == 9) {
            return "order_status";
        }
        if (i == 10) {
            return "outgoing_transfer";
        }
        if (i == 11) {
            return "push_permission";
        }
        if (i == 12) {
            return "ticket_group";
        }
        if (i == 13) {
            return "transfer_manager";
        }
        if (i != 14) {
            throw null;
        }
        return "widget";
    }

    /**
     * Ticket display kinds: 1 "barcode", 2 "doe_takeover", 3 "pdf", 4 "pending", 5 "placeholder",
     * 6 "screenshot". Here "pdf" is code 3, while the ingestion lookups give "pdf" for 2.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserTicketsTicketDisplayType(int i) {
        if (i == 1) {
            return "barcode";
        }
        if (i == 2) {
            return "doe_takeover";
        }
        if (i == 3) {
            return "pdf";
        }
        if (i == 4) {
            return "pending";
        }
        if (i == 5) {
            return "placeholder";
        }
        if (i != 6) {
            throw null;
        }
        return "screenshot";
    }

    /**
     * Two-factor mode when disabling: 1 "app", 2 "sms", the same as at login.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserTwofaDisableTwofaMode(int i) {
        if (i == 1) {
            return "app";
        }
        if (i != 2) {
            throw null;
        }
        return "sms";
    }

    /**
     * Two-factor disable origins: 1 "login", 2 "settings_disable", 3 "settings_enable". The resend
     * origin lookup is identical.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserTwofaDisableUiOrigin(int i) {
        if (i == 1) {
            return "login";
        }
        if (i == 2) {
            return "settings_disable";
        }
        if (i != 3) {
            throw null;
        }
        return "settings_enable";
    }

    /**
     * Resend origins with the same three strings; the values accessor builds exactly 3 codes, so
     * every listed code resolves here.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserTwofaResendUiOrigin(int i) {
        if (i == 1) {
            return "login";
        }
        if (i == 2) {
            return "settings_disable";
        }
        if (i != 3) {
            throw null;
        }
        return "settings_enable";
    }

    /**
     * Venue product types: 1 "experience", 2 "food", 3 "merchandise". The prompt item lookup gives
     * "food" for code 1 instead.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserVenueCommerceOrderStatusProductType(int i) {
        if (i == 1) {
            return "experience";
        }
        if (i == 2) {
            return "food";
        }
        if (i != 3) {
            throw null;
        }
        return "merchandise";
    }

    /**
     * Venue prompt items: 1 "food", 2 "wallet".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserVenueCommercePromptItemType(int i) {
        if (i == 1) {
            return "food";
        }
        if (i != 2) {
            throw null;
        }
        return "wallet";
    }

    /**
     * Venue prompt origins: 1 "browse", 2 "event_tickets", 3 "my_tickets", 4 "notification". The
     * SDK origin lookup matches it exactly.
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserVenueCommercePromptUiOrigin(int i) {
        if (i == 1) {
            return "browse";
        }
        if (i == 2) {
            return "event_tickets";
        }
        if (i == 3) {
            return "my_tickets";
        }
        if (i != 4) {
            throw null;
        }
        return "notification";
    }

    /**
     * SDK origin, with the same four codes and strings as the prompt origin; code 4 gives
     * "notification".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserVenueCommerceSdkUiOrigin(int i) {
        if (i == 1) {
            return "browse";
        }
        if (i == 2) {
            return "event_tickets";
        }
        if (i == 3) {
            return "my_tickets";
        }
        if (i != 4) {
            throw null;
        }
        return "notification";
    }

    /**
     * Venue view origins: 1 "list", 2 "my_tickets_ticket", 3 "tracking", 4 "venue".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumUserVenueUiOrigin(int i) {
        if (i == 1) {
            return "list";
        }
        if (i == 2) {
            return "my_tickets_ticket";
        }
        if (i == 3) {
            return "tracking";
        }
        if (i != 4) {
            throw null;
        }
        return "venue";
    }

    /**
     * Directions origins: 1 "event", 2 "event_info", 3 "tracking".
     */
    public static String getserializedName$$com$galrotro$java$tracker$TsmEnumVenueDirectionsUiOrigin(int i) {
        if (i == 1) {
            return "event";
        }
        if (i == 2) {
            return "event_info";
        }
        if (i != 3) {
            throw null;
        }
        return "tracking";
    }

    /**
     * Maps the five BufferFormat codes to stored values: 1 gives 3, 2 gives 1, 3 gives 2, 4 gives
     * 0, 5 gives 4. Each of 0..4 appears once, but none equals code minus one, so the value must
     * come from this method and not from ordinal.
     */
    public static int getvalue$$com$mapbox$mapboxsdk$maps$renderer$egl$EGLConfigChooser$BufferFormat(int i) {
        if (i == 1) {
            return 3;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 0;
        }
        if (i != 5) {
            throw null;
        }
        return 4;
    }

    /**
     * Two DepthStencilFormat codes with the values reversed: 1 gives 1 and 2 gives 0. Here 0 is a
     * valid result, while 0 as an input code throws.
     */
    public static int getvalue$$com$mapbox$mapboxsdk$maps$renderer$egl$EGLConfigChooser$DepthStencilFormat(int i) {
        if (i == 1) {
            return 1;
        }
        if (i != 2) {
            throw null;
        }
        return 0;
    }

    /**
     * Single-constant request method: code 1 gives the HTTP method name "POST", and any other code
     * throws.
     */
    public static String getvalue$$com$usebutton$merchant$ApiRequest$RequestMethod(int i) {
        if (i != 1) {
            throw null;
        }
        return "POST";
    }

    /**
     * Width paired with getheight: 1 gives 96, 2 gives 512, 3 gives -1, so code 2 is 512 by 384
     * and code 3 returns -1 for both sides. 0 or anything above 3 throws.
     */
    public static int getwidth$$com$squareup$picasso$MediaStoreRequestHandler$PicassoKind(int i) {
        if (i == 1) {
            return 96;
        }
        if (i == 2) {
            return 512;
        }
        if (i != 3) {
            throw null;
        }
        return -1;
    }

    /**
     * Same names as the AutocompleteResult getEnum$name lookup, but the nested conditionals fall
     * through to the four-letter text "null" for 0 or any code outside 1..7, as String.valueOf
     * does for a null reference. The names read right to left, so 1 gives "PERFORMER" and 7 gives
     * "DEFAULT".
     */
    public static String string$valueOf$com$galrotro$android$adapters$autocomplete$AutocompleteResult$ResultType(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? "null" : "DEFAULT" : "SUGGESTION" : "LIST" : "VENUE" : "EVENT" : "PASS" : "PERFORMER";
    }

    /**
     * Eight performer subtabs: 1 "CLUB_PASSES", 2 "EVENTS", 3 "OFFERS", 8 "TICKET_PACKAGES". The
     * string at the far right pairs with the outermost test for 1. Unmatched codes, 0 included,
     * give the text "null" and never throw.
     */
    public static String string$valueOf$com$galrotro$java$tracker$TsmEnumPerformerSubtab(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? "null" : "TICKET_PACKAGES" : "SUITES" : "PRESEASON_TICKETS" : "PLAYOFF_TICKETS" : "PARKING" : "OFFERS" : "EVENTS" : "CLUB_PASSES";
    }

    /**
     * One constant: code 1 gives "_3D_TOUCH_PEEK", whose leading underscore is needed because a
     * Java identifier cannot start with a digit. Every other code gives "null".
     */
    public static String string$valueOf$com$galrotro$java$tracker$TsmEnumUserPerformerInteractionMethod(int i) {
        return i != 1 ? "null" : "_3D_TOUCH_PEEK";
    }

    /**
     * Upper-case names for the seven performer origin codes, e.g. 3 gives "HOME_SIDEBAR" and 7
     * gives "TRACKING". Its lower-case counterpart is getserializedName for the same enum, which
     * throws where this returns "null".
     */
    public static String string$valueOf$com$galrotro$java$tracker$TsmEnumUserPerformerUiOrigin(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? "null" : "TRACKING" : "PERFORMER" : "MY_TICKETS_TICKET" : "LIST" : "HOME_SIDEBAR" : "CATEGORY" : "BROWSE";
    }

    /**
     * Parses an exact, case-sensitive constant name: "AUTO" gives 1, "TEXT" 2, "BYTE" 3, "NUMERIC"
     * 4. Lower-case or padded input such as "text" or " TEXT" does not match and throws. A valid
     * name therefore never yields the null code 0.
     */
    public static int valueOfcom$google$zxing$pdf417$encoder$Compaction(String name) {
        // Rejects null with a NullPointerException carrying "Name is null" before the first equals
        // call, so the error names the problem rather than coming from a dereference.
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("AUTO")) {
            return 1;
        }
        if (name.equals("TEXT")) {
            return 2;
        }
        if (name.equals("BYTE")) {
            return 3;
        }
        if (name.equals("NUMERIC")) {
            return 4;
        }
        // An unknown name ends in IllegalArgumentException, not the NullPointerException the int
        // lookups use; the message is the fixed prefix with the given name appended, e.g.
        // "...Compaction.text".
        throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
    }

    /**
     * Delegates unchanged to valueOfcom$google$zxing$pdf417$encoder$Compaction, so it has the same
     * results and exceptions: null gives NullPointerException and unknown names give
     * IllegalArgumentException.
     */
    public static int com$google$zxing$pdf417$encoder$Compaction$s$valueOf(String name) {
        return valueOfcom$google$zxing$pdf417$encoder$Compaction(name);
    }

    /**
     * Inverts the login account-type lookup by linear search over the cached codes {1, 2, 3},
     * comparing each serialized string with name; "legacy_unknown" gives 3. The match is exact and
     * case-sensitive, so "Email" finds nothing. The first call also fills the cache field.
     */
    public static int com$galrotro$java$tracker$TsmEnumUserLoginAccountType$s$fromSerializedName(String name) {
        // Iterating the shared cached array without copying is fine here because the loop only
        // reads it. getserializedName cannot throw inside the loop, because every cached code is
        // in range.
        for (int i : $VALUES$method$com$galrotro$java$tracker$TsmEnumUserLoginAccountType()) {
            if (getserializedName$$com$galrotro$java$tracker$TsmEnumUserLoginAccountType(i).equals(name)) {
                return i;
            }
        }
        // No match, including a null name since String.equals(null) is false, gives the null code
        // 0 instead of an exception. Callers must check for 0 before passing the result to ordinal
        // or equals.
        return 0;
    }

    /**
     * Reverse lookup over all 18 sign-in origin codes: "nav_bar_button" gives 11 and an unknown or
     * null name gives 0. Each step runs the full if chain in getserializedName, so a miss costs 18
     * lookups of up to 18 tests each, which is still small.
     */
    public static int com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin$s$fromSerializedName(String name) {
        for (int i : $VALUES$method$com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin()) {
            if (getserializedName$$com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin(i).equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns a fresh copy of the seven AutocompleteResult codes, {1..7}. Cloning means a caller
     * that sorts or overwrites its array cannot disturb the cached list shared with other callers.
     */
    public static int[] com$galrotro$android$adapters$autocomplete$AutocompleteResult$ResultType$s$values() {
        // Array clone copies every int, so the caller gets an independent array of the same
        // length; each call allocates anew.
        return (int[]) $VALUES$method$com$galrotro$android$adapters$autocomplete$AutocompleteResult$ResultType().clone();
    }

    /**
     * Copy of the five SettingsGroupStyle codes {1, 2, 3, 4, 5}; the cached original stays
     * untouched whatever the caller does with the result.
     */
    public static int[] com$galrotro$android$settings$SettingsGroup$SettingsGroupStyle$s$values() {
        return (int[]) $VALUES$method$com$galrotro$android$settings$SettingsGroup$SettingsGroupStyle().clone();
    }

    /**
     * Copy of the four TwoFAOrigin codes {1, 2, 3, 4}. The first call also builds the cache
     * through the synchronized accessor.
     */
    public static int[] com$galrotro$android$ui$activities$AuthActivity$TwoFAOrigin$s$values() {
        return (int[]) $VALUES$method$com$galrotro$android$ui$activities$AuthActivity$TwoFAOrigin().clone();
    }

    /**
     * Copy of the three MatcherCodes codes {1, 2, 3}, cloned so callers cannot write into the
     * shared cache.
     */
    public static int[] com$galrotro$android$ui$activities$CyneTorDeeplinkActivity$Companion$MatcherCodes$s$values() {
        return (int[]) $VALUES$method$com$galrotro$android$ui$activities$CyneTorDeeplinkActivity$Companion$MatcherCodes()
                .clone();
    }

    /**
     * Copy of all 78 PerformerType codes, 1 through 78, in the same order as the cases of the
     * apiName lookup. Each call allocates 78 ints, so hot paths may prefer to keep their own copy.
     */
    public static int[] com$galrotro$domain$common$model$performer$Performer$PerformerType$s$values() {
        return (int[]) $VALUES$method$com$galrotro$domain$common$model$performer$Performer$PerformerType().clone();
    }

    /**
     * Copy of the three login account-type codes. fromSerializedName reads the uncloned cache
     * instead, since it never writes to it.
     */
    public static int[] com$galrotro$java$tracker$TsmEnumUserLoginAccountType$s$values() {
        return (int[]) $VALUES$method$com$galrotro$java$tracker$TsmEnumUserLoginAccountType().clone();
    }

    /**
     * Copy of the four login credential-source codes {1, 2, 3, 4}, the same range the
     * serialized-name lookup accepts.
     */
    public static int[] com$galrotro$java$tracker$TsmEnumUserLoginCredentialSource$s$values() {
        return (int[]) $VALUES$method$com$galrotro$java$tracker$TsmEnumUserLoginCredentialSource().clone();
    }

    /**
     * Copy of the 18 sign-in origin codes, in the same order fromSerializedName searches them.
     */
    public static int[] com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin$s$values() {
        return (int[]) $VALUES$method$com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin().clone();
    }

    /**
     * Copy of the three promocode apply origin codes {1, 2, 3}; index k holds the code for ordinal
     * k.
     */
    public static int[] com$galrotro$java$tracker$TsmEnumUserPromocodeApplyUiOrigin$s$values() {
        return (int[]) $VALUES$method$com$galrotro$java$tracker$TsmEnumUserPromocodeApplyUiOrigin().clone();
    }

    /**
     * Copy of the three two-factor resend origin codes {1, 2, 3}, all accepted by its
     * serialized-name lookup.
     */
    public static int[] com$galrotro$java$tracker$TsmEnumUserTwofaResendUiOrigin$s$values() {
        return (int[]) $VALUES$method$com$galrotro$java$tracker$TsmEnumUserTwofaResendUiOrigin().clone();
    }

    /**
     * Copy of the five AuthorizationResponse$Type codes {1..5}, each valid for both getEnum$name
     * and getmType.
     */
    public static int[] com$spotify$sdk$android$auth$AuthorizationResponse$Type$s$values() {
        return (int[]) $VALUES$method$com$spotify$sdk$android$auth$AuthorizationResponse$Type().clone();
    }

    /**
     * Builds the AutocompleteResult list once as {1..7} and afterwards returns the same instance.
     * The static synchronized modifier locks the class object, so two first callers cannot both
     * build and store an array. Callers get the shared array itself, not a copy.
     */
    public static synchronized int[] $VALUES$method$com$galrotro$android$adapters$autocomplete$AutocompleteResult$ResultType() {
        // A null field means this is the first request; once set, the field is never reset here,
        // so later calls skip the allocation.
        if ($VALUES$field$com$galrotro$android$adapters$autocomplete$AutocompleteResult$ResultType == null) {
            $VALUES$field$com$galrotro$android$adapters$autocomplete$AutocompleteResult$ResultType = $enumboxing$values(7);
        }
        return $VALUES$field$com$galrotro$android$adapters$autocomplete$AutocompleteResult$ResultType;
    }

    /**
     * Lazily caches the five SettingsGroupStyle codes under the class lock. Writing into the
     * returned array would change what later $s$values copies contain.
     */
    public static synchronized int[] $VALUES$method$com$galrotro$android$settings$SettingsGroup$SettingsGroupStyle() {
        if ($VALUES$field$com$galrotro$android$settings$SettingsGroup$SettingsGroupStyle == null) {
            $VALUES$field$com$galrotro$android$settings$SettingsGroup$SettingsGroupStyle = $enumboxing$values(5);
        }
        return $VALUES$field$com$galrotro$android$settings$SettingsGroup$SettingsGroupStyle;
    }

    /**
     * Builds and caches {1, 2, 3, 4} for TwoFAOrigin on first call. It holds the class-wide lock,
     * which is shared with every other synchronized accessor here, so all of them serialise on one
     * monitor.
     */
    public static synchronized int[] $VALUES$method$com$galrotro$android$ui$activities$AuthActivity$TwoFAOrigin() {
        if ($VALUES$field$com$galrotro$android$ui$activities$AuthActivity$TwoFAOrigin == null) {
            $VALUES$field$com$galrotro$android$ui$activities$AuthActivity$TwoFAOrigin = $enumboxing$values(4);
        }
        return $VALUES$field$com$galrotro$android$ui$activities$AuthActivity$TwoFAOrigin;
    }

    /**
     * Lazily caches the three MatcherCodes codes; the count 3 passed to $enumboxing$values fixes
     * the valid range at 1..3.
     */
    public static synchronized int[] $VALUES$method$com$galrotro$android$ui$activities$CyneTorDeeplinkActivity$Companion$MatcherCodes() {
        if ($VALUES$field$com$galrotro$android$ui$activities$CyneTorDeeplinkActivity$Companion$MatcherCodes == null) {
            $VALUES$field$com$galrotro$android$ui$activities$CyneTorDeeplinkActivity$Companion$MatcherCodes = $enumboxing$values(3);
        }
        return $VALUES$field$com$galrotro$android$ui$activities$CyneTorDeeplinkActivity$Companion$MatcherCodes;
    }

    /**
     * Caches the 78 PerformerType codes on first call. The 78 here and the last case of the
     * apiName switch must stay equal, or listed codes would throw in that lookup.
     */
    public static synchronized int[] $VALUES$method$com$galrotro$domain$common$model$performer$Performer$PerformerType() {
        if ($VALUES$field$com$galrotro$domain$common$model$performer$Performer$PerformerType == null) {
            $VALUES$field$com$galrotro$domain$common$model$performer$Performer$PerformerType = $enumboxing$values(78);
        }
        return $VALUES$field$com$galrotro$domain$common$model$performer$Performer$PerformerType;
    }

    /**
     * Caches {1, 2, 3} for the login account type. fromSerializedName iterates this exact
     * instance, so its contents decide which strings the reverse lookup can find.
     */
    public static synchronized int[] $VALUES$method$com$galrotro$java$tracker$TsmEnumUserLoginAccountType() {
        if ($VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginAccountType == null) {
            $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginAccountType = $enumboxing$values(3);
        }
        return $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginAccountType;
    }

    /**
     * Caches the four login credential-source codes under the class lock, matching the four
     * strings the serialized-name lookup returns.
     */
    public static synchronized int[] $VALUES$method$com$galrotro$java$tracker$TsmEnumUserLoginCredentialSource() {
        if ($VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginCredentialSource == null) {
            $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginCredentialSource = $enumboxing$values(4);
        }
        return $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginCredentialSource;
    }

    /**
     * Caches the 18 sign-in origin codes; this count and the last code of the serialized-name
     * chain must agree, or the reverse lookup would hit a throwing code.
     */
    public static synchronized int[] $VALUES$method$com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin() {
        if ($VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin == null) {
            $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin = $enumboxing$values(18);
        }
        return $VALUES$field$com$galrotro$java$tracker$TsmEnumUserLoginSmartlockUiOrigin;
    }

    /**
     * Caches {1, 2, 3} for promocode apply origins the first time any caller asks.
     */
    public static synchronized int[] $VALUES$method$com$galrotro$java$tracker$TsmEnumUserPromocodeApplyUiOrigin() {
        if ($VALUES$field$com$galrotro$java$tracker$TsmEnumUserPromocodeApplyUiOrigin == null) {
            $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPromocodeApplyUiOrigin = $enumboxing$values(3);
        }
        return $VALUES$field$com$galrotro$java$tracker$TsmEnumUserPromocodeApplyUiOrigin;
    }

    /**
     * Lazily builds the three two-factor resend origin codes; later calls return the identical
     * array without locking work beyond the synchronized entry.
     */
    public static synchronized int[] $VALUES$method$com$galrotro$java$tracker$TsmEnumUserTwofaResendUiOrigin() {
        if ($VALUES$field$com$galrotro$java$tracker$TsmEnumUserTwofaResendUiOrigin == null) {
            $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTwofaResendUiOrigin = $enumboxing$values(3);
        }
        return $VALUES$field$com$galrotro$java$tracker$TsmEnumUserTwofaResendUiOrigin;
    }

    /**
     * Caches the five AuthorizationResponse$Type codes; 5 matches the last valid code in both
     * getEnum$name and getmType for that enum.
     */
    public static synchronized int[] $VALUES$method$com$spotify$sdk$android$auth$AuthorizationResponse$Type() {
        if ($VALUES$field$com$spotify$sdk$android$auth$AuthorizationResponse$Type == null) {
            $VALUES$field$com$spotify$sdk$android$auth$AuthorizationResponse$Type = $enumboxing$values(5);
        }
        return $VALUES$field$com$spotify$sdk$android$auth$AuthorizationResponse$Type;
    }
}
