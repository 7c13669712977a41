/*
 * Packs many unrelated one-argument callbacks into a single Function1 type: each instance holds a
 * classId and two captured values, and invoke casts those values and its argument to the types the
 * matching branch expects. The branches cover several jobs: writing a map into a SharedPreferences
 * editor, sending view actions through presenters, building share intents, reducing UI models,
 * building payment and retry Rx chains, adding Compose list rows, navigating to a transfer summary
 * and creating Retrofit services. Some branches build further instances of this same class, as
 * case 2 does with case 5, so one callback can hand its work to another. A wrong pairing of
 * classId and captured values is only caught at invoke time, when a cast throws
 * ClassCastException.
 */
package com.galrotro.domain.common.preferences;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListIntervalContent$$ExternalSyntheticLambda2;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.unit.IntOffset;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator$$ExternalSyntheticLambda1;
import androidx.paging.LoadState;
import androidx.paging.compose.LazyPagingItems;

import arrow.core.Either;

import com.datadog.android.core.internal.SdkFeature$$ExternalSyntheticLambda0;
import com.google.android.material.carousel.CarouselLayoutManager$$ExternalSyntheticLambda1;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.StringReplaceBuilder;
import com.galrotro.android.compose.webview.WebViewKt$$ExternalSyntheticLambda0;
import com.galrotro.android.constants.Constants;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dagger.subcomponents.ViewComponent;
import com.galrotro.android.databinding.ActivityBarcodePerformerSearchBinding;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenterImpl;
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute;
import com.galrotro.android.listings.core.DetermineMarketIntelBadgesLogic;
import com.galrotro.android.maps.view.ParkingMapKt$$ExternalSyntheticLambda3;
import com.galrotro.android.mvp.presenter.BasePresenter;
import com.galrotro.android.mvp.view.UIView;
import com.galrotro.android.navigation.AppShareNavigable;
import com.galrotro.android.notificationhub.core.model.HubMessage;
import com.galrotro.android.notificationhub.presentation.ClaimState;
import com.galrotro.android.notificationhub.presentation.Message;
import com.galrotro.android.notificationhub.presentation.Model;
import com.galrotro.android.payment.RxPaymentMethodsStoreImpl;
import com.galrotro.android.payment.model.Card;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda20;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.payout.presentation.AddressModel;
import com.galrotro.android.payout.presentation.BusinessModel;
import com.galrotro.android.payout.presentation.PayoutModel;
import com.galrotro.android.promocodes.core.model.AddPromoCodeResult;
import com.galrotro.android.search.view.SearchFragment$$ExternalSyntheticLambda2;
import com.galrotro.android.sellactivitylist.view.ComposableSingletons$SellActivityListComposablesKt;
import com.galrotro.android.sellactivitylist.view.SellActivityListComposables$$ExternalSyntheticLambda3;
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage;
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.BarcodeIngestionSelectGamesFragment;
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.AddBarcodesListComposables$AddBarcodesList$lambda$3$0$$inlined$onDispose$1;
import com.galrotro.android.ticket.ingestion.barcode.performersearch.BarcodePerformerSearchActivity;
import com.galrotro.android.transfers.core.model.Recipient;
import com.galrotro.android.transfers.view.TransfersNavigationKt;
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientScreenKt$TransferRecipientScreenContent$lambda$7$0$5$0$$inlined$items$default$3;
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientScreenKt$TransferRecipientScreenContent$lambda$7$0$5$0$$inlined$items$default$4;
import com.galrotro.android.ui.fragments.TabbedPerformersFragment$createAdapter$1$getView$view$1$1;
import com.galrotro.android.ui.views.tracking.TrackingPerformerView;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.utilities.CurrencyFormatting;
import com.galrotro.android.utilities.CurrencyFormatting$$ExternalSyntheticLambda1;
import com.galrotro.android.utilities.EventSharingHelper;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.contract.service.GalroTroApiService;
import com.galrotro.api.model.TrackedPerformer;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.discovery.ListResource;
import com.galrotro.api.model.response.PaymentMethodResponse;
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodePerformersResponse;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;
import com.galrotro.domain.common.model.core.CurrencyCode;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.domain.common.model.pricing.PricingOption;
import com.galrotro.domain.common.model.venue.Venue;
import com.galrotro.msv2.MultiStateViewV2;
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenterImpl$$ExternalSyntheticLambda12;
import com.galrotro.networking.di.factory.RetrofitApiFactory;
import com.galrotro.spreedly.model.GalroTroSpreedlyMetadata;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.LazyKt$$ExternalSyntheticBUOutline0;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Single-argument function that runs one of several lambdas, chosen by {@code classId},
 * over two captured values.
 */
public final class MapPref$$ExternalSyntheticLambda1 implements Function1 {
    /**
     * Fixed at construction. It alone decides which branch invoke runs, and the meaning of the
     * other two fields depends on it.
     */
    public final byte classId;
    /**
     * Captured value whose type depends on classId. Each branch casts it, so a value of the wrong
     * type fails only when invoke runs, not here.
     */
    public final Object first;
    /**
     * Second captured value. Like first, it is typed only by the branch that reads it.
     */
    public final Object second;

    /**
     * Stores the captured pair unchanged. The selector comes last, so call sites read as (first,
     * second, classId).
     */
    public MapPref$$ExternalSyntheticLambda1(Object first, Object second, byte classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        // Each case casts first, second and argument to its own types. It returns either a
        // computed value or Unit.INSTANCE when the branch runs only for its effect.
        switch (classId) {
            case 0:
                {
                    // Writes the whole map through the editor the caller supplies: the key set
                    // goes under keysName and each value under the name valueNameBuilder derives
                    // from its key, which is the layout MapPref.getValue reads back. Value entries
                    // for keys dropped from the map stay stored, but reads ignore them because
                    // they consult only the key set. The editor is returned, so the caller decides
                    // when it is applied.
                    MapPref pref = (MapPref) first;
                    Map<String, String> map = (Map<String, String>) second;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) argument;
                    editor.putStringSet(pref.keysName, map.keySet());
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        editor.putString(pref.valueNameBuilder.invoke(entry.getKey()), entry.getValue());
                    }
                    return editor;
                }
            case 1:
                {
                    PricingOption option = (PricingOption) second;
                    List list = (List) argument;
                    // Returns whatever cheapestOf picks from the list given at call time together
                    // with the pricing option captured here.
                    return DetermineMarketIntelBadgesLogic.cheapestOf(list, option);
                }
            case 2:
                {
                    BasePresenter presenter = (TicketScreenshotPresenterImpl) first;
                    WebViewKt$$ExternalSyntheticLambda0 action = (WebViewKt$$ExternalSyntheticLambda0) second;
                    // Does not call the view here. It hands sendToView a classId 5 instance
                    // holding the captured action and this argument, and case 5 then runs the
                    // action with whichever view the presenter supplies.
                    presenter.sendToView(new MapPref$$ExternalSyntheticLambda1(action, argument, (byte) 5));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Function2 function = (Function2) first;
                    Throwable error = (Throwable) second;
                    UIView view = (UIView) argument;
                    // The Throwable captured at construction is passed along with the view, so one
                    // error can be reported to whichever UIView this is invoked with.
                    function.invoke(view, error);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Function2 function = (Function2) first;
                    UIView view = (UIView) argument;
                    // Same shape as case 3, but the second value is passed uncast, so a payload of
                    // any type can ride along.
                    function.invoke(view, second);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    WebViewKt$$ExternalSyntheticLambda0 action = (WebViewKt$$ExternalSyntheticLambda0) first;
                    UIView view = (UIView) argument;
                    // Counterpart of case 2: argument is the view and second is the value that
                    // case 2 received.
                    action.invoke(view, second);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ListResource resource = (ListResource) first;
                    String listName = (String) second;
                    Activity activity = (Activity) argument;
                    // The activity passed in serves both as the context for building the deep link
                    // intent and as the launcher that starts it.
                    activity.startActivity(IntentFactory.getDiscoveryListDeepLinkIntent(activity, resource, listName));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    AppShareNavigable navigable = (AppShareNavigable) first;
                    Event event = (Event) second;
                    Activity activity = (Activity) argument;
                    // Builds a plain-text share intent. Its subject combines the event title with
                    // the formatted day, date and time, and its body is sized to a 280-character
                    // budget.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    String subject = activity.getString(com.galrotro.android.R.string.sharing_subject_title_fmt,
                            event.title,
                            ((ViewComponent) GalroTroDaggerUtils.getViewComponent(activity, null))
                                    .getEventDateFormatter().getEventDayDateTime(activity, event));
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    EventSharingHelper eventSharingHelper = navigable.eventSharingHelper;
                    String wrapperFormat = activity.getString(com.galrotro.android.R.string.sharing_event_social_wrapper_fmt);
                    // Counts only the wrapper's fixed text by stripping its two positional
                    // placeholders; a wrapper of "%1$s at %2$s" gives 4. reservedLength then adds
                    // the share URL, giving the space the event text may not use.
                    int wrapperLength = wrapperFormat.replace("%1$s", "").replace("%2$s", "").length();
                    int reservedLength = eventSharingHelper.shareUrl$android_app_galrotro_android_release(event).length()
                            + wrapperLength;
                    Venue venue = event.getVenue();
                    String eventText = activity.getString(com.galrotro.android.R.string.sharing_event_social_fmt,
                            event.title,
                            venue.getName(),
                            venue.getCity(),
                            venue.getState(),
                            ((ViewComponent) GalroTroDaggerUtils.getViewComponent(activity, null))
                                    .getEventDateFormatter().getEventDayDateTime(activity, event));
                    // Truncates the event text so the whole share message fits in 280 characters
                    if (eventText.length() + reservedLength > 280) {
                        // Example: a 40-character URL and 10 fixed wrapper characters give
                        // reservedLength 50. If the truncated format has 3 fixed characters,
                        // eventText is cut to 280 - (3 + 50) = 227, so cut text, truncated format,
                        // wrapper and URL total exactly 280.
                        String truncatedFormat = activity.getString(com.galrotro.android.R.string.sharing_event_social_wrapper_truncated_fmt);
                        eventText = String.format(truncatedFormat, eventText.substring(0,
                                280 - (truncatedFormat.replace("%1$s", "").length() + reservedLength)));
                    }
                    // Both the full and the truncated event text go into the same wrapper, and the
                    // URL is passed whole as its second argument.
                    intent.putExtra("android.intent.extra.TEXT", String.format(wrapperFormat, eventText,
                            eventSharingHelper.shareUrl$android_app_galrotro_android_release(event)));
                    activity.startActivity(Intent.createChooser(intent,
                            activity.getString(com.galrotro.android.R.string.share_event)));
                    // Requested right after the chooser is started, whatever the user then picks
                    // in it.
                    navigable.reviewPromptRequester.requestReviewPrompt();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Performer performer = (Performer) first;
                    AppShareNavigable navigable = (AppShareNavigable) second;
                    Activity activity = (Activity) argument;
                    // The performer URL is the base performer URI with the numeric id appended as
                    // a path segment.
                    String performerUrl = Constants.HttpUris.PERFORMER.buildUpon()
                            .appendPath(String.valueOf(performer.id)).build().toString();
                    String shortName = performer.shortName;
                    // Falls back to the full name when there is no short name. That same name
                    // fills the message, the subject and the chooser title.
                    if (shortName == null) {
                        shortName = performer.name;
                    }
                    StringReplaceBuilder builder = StringReplaceBuilder.Companion.from(
                            com.galrotro.android.R.string.share_performer_share_message, activity);
                    // The template's performer_name and performer_url markers are replaced before
                    // the text is built.
                    builder.replace("performer_name", shortName);
                    builder.replace("performer_url", performerUrl);
                    String shareMessage = builder.build().toString();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT",
                            activity.getString(com.galrotro.android.R.string.share_performer_subject, shortName));
                    intent.putExtra("android.intent.extra.TEXT", shareMessage);
                    activity.startActivity(Intent.createChooser(intent,
                            activity.getString(com.galrotro.android.R.string.share_performer_sheet_title, shortName)));
                    navigable.reviewPromptRequester.requestReviewPrompt();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Message message = (Message) first;
                    AddPromoCodeResult result = (AddPromoCodeResult) second;
                    Model model = (Model) argument;
                    // Expects message to be an OnClaimCompleted and result to be an ApiError, and
                    // throws ClassCastException for any other subtype.
                    Map claimStates = model.claimStates;
                    String messageId = ((Message.OnClaimCompleted) message).messageId;
                    String errorMessage = ((AddPromoCodeResult.ApiError) result).errorMessage;
                    String failureMessage = null;
                    // A blank or whitespace-only API error message leaves failureMessage null, so
                    // the Failed state carries no text.
                    if (!StringsKt.isBlank(errorMessage)) {
                        failureMessage = errorMessage;
                    }
                    ClaimState.Failed failed = new ClaimState.Failed(failureMessage);
                    // MapsKt.plus builds a new map, so the Failed entry replaces any earlier state
                    // for the same messageId without mutating the model's current map.
                    return Model.copy$default(model, null, null, false, null,
                            MapsKt.plus(claimStates, new Pair(messageId, failed)), null, null, 0L, null, false, 16127);
                }
            case 10:
                {
                    Function1 function = (Function1) first;
                    HubMessage message = (HubMessage) second;
                    String action = (String) argument;
                    // Turns the chosen action string into an OnClaimClicked for the captured hub
                    // message and forwards it to the dispatch function.
                    function.invoke(new Message.OnClaimClicked(message.id, action));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    RxPaymentMethodsStoreImpl store = (RxPaymentMethodsStoreImpl) first;
                    PaymentMethod method = (PaymentMethod) second;
                    PaymentMethodResponse response = (PaymentMethodResponse) argument;
                    // The sandbox flag is read at invoke time, not when the instance is built.
                    boolean inSandboxMode = (Boolean) store.isInSandboxMode.invoke();
                    GalroTroApiV2 api = (GalroTroApiV2) store.coreGalroTroApi;
                    Completable completable = api.apiService.deletePaymentMethod(method.getToken(), inSandboxMode);
                    // SingleDelayWithCompletable subscribes to the delete call first and emits the
                    // already received response only after the delete completes. If the delete
                    // fails, the Single fails with that error and the response is dropped.
                    return new SingleDelayWithCompletable<>(Single.just(response), completable);
                }
            case 12:
                {
                    RxPaymentMethodsStoreImpl store = (RxPaymentMethodsStoreImpl) first;
                    Card card = (Card) second;
                    GalroTroSpreedlyMetadata metadata = (GalroTroSpreedlyMetadata) argument;
                    RxPaymentCardVault rxPaymentCardVault = store.rxPaymentCardVault;
                    // fromCallable defers the vault call until subscription. singleOrError then
                    // turns its one emission into a Single and fails if there is none.
                    Observable observable = Observable.fromCallable(new SdkFeature$$ExternalSyntheticLambda0(rxPaymentCardVault,
                            card, metadata, (byte) 4));
                    return observable.singleOrError();
                }
            case 13:
                {
                    BasePresenter presenter = (PaymentMethodsAddEditPresenterImpl) first;
                    Card card = (Card) second;
                    PaymentMethod method = (PaymentMethod) argument;
                    // Pairs the card captured earlier with the payment method produced at call
                    // time and sends both to the view through the presenter.
                    presenter.sendToView(new PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda20(card, method));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    AddressModel businessAddress = (AddressModel) first;
                    AddressModel address = (AddressModel) second;
                    PayoutModel payoutModel = (PayoutModel) argument;
                    // Builds a copy whose business model has its address replaced by
                    // businessAddress and which also takes address as a further field. The payout
                    // model passed in is left untouched.
                    return PayoutModel.copy$default(payoutModel, null, null, null,
                            BusinessModel.copy$default(payoutModel.businessModel, null, null, businessAddress, 3), null,
                            address, null, null, false, null, 65495);
                }
            case 15:
                {
                    CurrencyCode code = (CurrencyCode) first;
                    Locale locale = (Locale) second;
                    // Builds a currency NumberFormat for the captured code and locale, then
                    // returns a function object built around that formatter rather than the
                    // formatter itself.
                    NumberFormat format = CurrencyFormatting.createCurrencyFormatter$default(0, code, locale, 8);
                    return new CurrencyFormatting$$ExternalSyntheticLambda1(format, (byte) 0);
                }
            case 16:
                {
                    AtomicInteger attempts = (AtomicInteger) first;
                    Scheduler scheduler = (Scheduler) second;
                    Throwable error = (Throwable) argument;
                    // Failures are counted in the shared AtomicInteger, so the count carries over
                    // from one call to the next on the same instance.
                    int attempt = attempts.incrementAndGet();
                    Observable<Long> observable;
                    // Attempts 1, 2 and 3 wait 5, 20 and 45 seconds on the given scheduler. The
                    // fourth error ends with a RuntimeException whose cause is that last error.
                    if (attempt > 3) {
                        observable = Observable.error(new RuntimeException("Too Many Attempts!", error));
                    } else {
                        // Retry delay grows with the square of the attempt number
                        long delaySeconds = 5L * (attempt * attempt);
                        observable = Observable.timer(delaySeconds < 0L ? Long.MAX_VALUE : delaySeconds,
                                TimeUnit.SECONDS, scheduler);
                    }
                    return observable;
                }
            case 17:
                {
                    LazyPagingItems items = (LazyPagingItems) first;
                    MutableState state = (MutableState) second;
                    LazyListScope scope = (LazyListScope) argument;
                    // Adds one row per paged item, with keys taken from the item key function.
                    int itemCount = items.getItemCount();
                    SearchFragment$$ExternalSyntheticLambda2 keySelector = new SearchFragment$$ExternalSyntheticLambda2((byte) 9);
                    Navigator$$ExternalSyntheticLambda1 itemKey = new Navigator$$ExternalSyntheticLambda1(keySelector,
                            items, (byte) 11);
                    LazyListIntervalContent$$ExternalSyntheticLambda2 itemContent = new LazyListIntervalContent$$ExternalSyntheticLambda2((byte) 6,
                            items);
                    LazyListScope.items$default(scope, itemCount, itemKey,
                            new ComposableLambdaImpl(-1536894306, true, itemContent), 4);
                    // Appending holds a single LoadState at a time, so at most one of the loading
                    // row and the error row is added.
                    if (items.getLoadState().append instanceof LoadState.Loading) {
                        LazyListScope.item$default(scope, null, null,
                                ComposableSingletons$SellActivityListComposablesKt._lambda$_1294558516, 3);
                    }
                    if (items.getLoadState().append instanceof LoadState.Error) {
                        ParkingMapKt$$ExternalSyntheticLambda3 errorContent = new ParkingMapKt$$ExternalSyntheticLambda3((byte) 22,
                                items);
                        LazyListScope.item$default(scope, null, null,
                                new ComposableLambdaImpl(1602857397, true, errorContent), 3);
                    }
                    // The row built from state is added on every call, after any status row.
                    SellActivityListComposables$$ExternalSyntheticLambda3 footerContent = new SellActivityListComposables$$ExternalSyntheticLambda3(state,
                            (byte) 0);
                    LazyListScope.item$default(scope, null, null, new ComposableLambdaImpl(-1053219257, true, footerContent),
                            3);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Function1 function = (Function1) first;
                    Acknowledgement.Explicit explicit = (Acknowledgement.Explicit) second;
                    // Reports each checkbox change as a UserToggledAcknowledgement carrying the
                    // acknowledgement id and the new checked value.
                    boolean checked = (Boolean) argument;
                    function.invoke(new SellTransferConfirmationMessage.UserToggledAcknowledgement(explicit.getId(),
                            checked));
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    BarcodeIngestionSelectGamesFragment fragment = (BarcodeIngestionSelectGamesFragment) first;
                    BarcodeIngestionSelectGamesFragment.Companion.EventViewModel toggled = (BarcodeIngestionSelectGamesFragment.Companion.EventViewModel) second;
                    Either either = (Either) argument;
                    if (either instanceof Either.Right) {
                        // On success, every element equal to toggled is replaced by a copy with
                        // isSelected flipped, and all other elements keep their order.
                        List<BarcodeIngestionSelectGamesFragment.Companion.EventViewModel> events = (List) ((Either.Right) either).b;
                        ArrayList<BarcodeIngestionSelectGamesFragment.Companion.EventViewModel> updated = new ArrayList<>(events.size());
                        for (BarcodeIngestionSelectGamesFragment.Companion.EventViewModel model : events) {
                            if (Intrinsics.areEqual(model, toggled)) {
                                updated.add(new BarcodeIngestionSelectGamesFragment.Companion.EventViewModel(model.event,
                                        !model.isSelected));
                                continue;
                            }
                            updated.add(model);
                        }
                        // The result is written back into the list taken from the Either, so that
                        // list must be mutable and anyone sharing it sees the change. A Left
                        // result leaves the data as it is and still returns Unit.
                        events.clear();
                        events.addAll(updated);
                        fragment.setData$2(events);
                    } else if (!(either instanceof Either.Left)) {
                        LazyKt$$ExternalSyntheticBUOutline0.m();
                        return null;
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    View view = (View) first;
                    MutableState state = (MutableState) second;
                    // The layout listener is built around state. The returned object holds this
                    // same view and listener, so they stay paired after registration.
                    CarouselLayoutManager$$ExternalSyntheticLambda1 layoutListener = new CarouselLayoutManager$$ExternalSyntheticLambda1((byte) 1,
                            state);
                    view.addOnLayoutChangeListener(layoutListener);
                    return new AddBarcodesListComposables$AddBarcodesList$lambda$3$0$$inlined$onDispose$1(view,
                            layoutListener);
                }
            case 21:
                {
                    String query = (String) first;
                    BarcodePerformerSearchActivity activity = (BarcodePerformerSearchActivity) second;
                    Either either = (Either) argument;
                    if (either instanceof Either.Right) {
                        // Keeps only the response's performers that pass a predicate built from
                        // the query.
                        List performers = SequencesKt.toList(SequencesKt.filter(CollectionsKt.asSequence((Iterable) ((BarcodePerformersResponse) ((Either.Right) either).b)
                                .getPerformers()), new MyTicketsPresenterImpl$$ExternalSyntheticLambda12(query, (byte) 2)));
                        // With no match, the no-results view is inflated if it does not yet exist,
                        // its text is set to a message naming the query, and the content switches
                        // to that state. Otherwise the matches are shown. A Left result leaves the
                        // screen as it is.
                        if (performers.isEmpty()) {
                            ActivityBarcodePerformerSearchBinding binding = activity.binding;
                            MultiStateViewV2 content = binding.content;
                            int noResultsState = BarcodePerformerSearchActivity.CONTENT_STATE_ID_NO_RESULTS;
                            ((GalroTroTextView) ((ViewGroup) MultiStateViewV2.getOrInflateView$default(content, noResultsState))
                                    .findViewById(com.galrotro.android.R.id.state_text))
                                    .setText(activity.getString(com.galrotro.android.R.string.barcode_team_no_matching_results,
                                    query));
                            activity.binding.content.transitionTo(new int[]{noResultsState});
                        } else {
                            activity.setData$1(performers);
                        }
                    } else if (!(either instanceof Either.Left)) {
                        LazyKt$$ExternalSyntheticBUOutline0.m();
                        return null;
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    NavHostController controller = (NavHostController) first;
                    DayOfEventNavRoute.EditTransferTicketSelection selection = (DayOfEventNavRoute.EditTransferTicketSelection) second;
                    List ticketIds = (List) argument;
                    // All three transfer routes end at the summary. This one pairs the newly
                    // chosen ticket ids with the recipient the route already holds, while the next
                    // two keep the route's ticket ids and take the newly chosen recipient.
                    TransfersNavigationKt.goToSummary(controller, ticketIds, selection.recipient);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    NavHostController controller = (NavHostController) first;
                    DayOfEventNavRoute.TransferRecipientSelection selection = (DayOfEventNavRoute.TransferRecipientSelection) second;
                    Recipient recipient = (Recipient) argument;
                    TransfersNavigationKt.goToSummary(controller, selection.selectedTicketIds, recipient);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    NavHostController controller = (NavHostController) first;
                    DayOfEventNavRoute.EditTransferRecipientSelection selection = (DayOfEventNavRoute.EditTransferRecipientSelection) second;
                    Recipient recipient = (Recipient) argument;
                    TransfersNavigationKt.goToSummary(controller, selection.selectedTicketIds, recipient);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    State state = (MutableState) first;
                    Function1 function = (Function1) second;
                    LazyListScope scope = (LazyListScope) argument;
                    // A null list in state is treated as empty, so no rows are added.
                    List recipients = (ImmutableList) state.getValue();
                    if (recipients == null) {
                        recipients = EmptyList.INSTANCE;
                    }
                    int size = recipients.size();
                    TransferRecipientScreenKt$TransferRecipientScreenContent$lambda$7$0$5$0$$inlined$items$default$3 itemType = new TransferRecipientScreenKt$TransferRecipientScreenContent$lambda$7$0$5$0$$inlined$items$default$3(recipients);
                    TransferRecipientScreenKt$TransferRecipientScreenContent$lambda$7$0$5$0$$inlined$items$default$4 itemContent = new TransferRecipientScreenKt$TransferRecipientScreenContent$lambda$7$0$5$0$$inlined$items$default$4(recipients,
                            function);
                    // Rows get no key and are therefore identified by position. itemType and
                    // itemContent both read from the one list snapshot taken above.
                    ComposableLambdaImpl content = new ComposableLambdaImpl(802480018, true, itemContent);
                    ((LazyListIntervalContent) scope).items(size, null, itemType, content);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    TrackingPerformerView view = (TrackingPerformerView) first;
                    Performer performer = (Performer) second;
                    boolean tracked = (Boolean) argument;
                    TrackingPerformerView.Listener listener = view.listener;
                    // With no listener set, the change is dropped. A set listener must be of the
                    // TabbedPerformersFragment adapter's type or the cast throws, and the change
                    // is forwarded as a TrackedPerformer along with the new flag.
                    if (listener != null) {
                        ((TabbedPerformersFragment$createAdapter$1$getView$view$1$1) listener).this$1.onPerformerTrackedChangedListener
                                .onTrackedChanged(new TrackedPerformer(performer, tracked), tracked);
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    MutableIntState state = (MutableIntState) first;
                    ScrollState scrollState = (ScrollState) second;
                    // IntOffset keeps x in the upper 32 bits and y in the lower 32 bits. This
                    // offset therefore has x 0 and y equal to the state value minus the scroll
                    // position, floored at 0. Example: 300 and 120 give y 180, and a scroll of 400
                    // gives 0.
                    long offset = Math.max(0, ((SnapshotMutableIntStateImpl) state).getIntValue() - scrollState.getValue())
                            & 0xffffffffL;
                    return new IntOffset(offset);
                }
            case 28:
                {
                    GalroTroApiService service = (GalroTroApiService) first;
                    Class apiClass = (Class) second;
                    // Asks the Retrofit instance held by the service's factory for an
                    // implementation of the captured interface class. The factory must be a
                    // RetrofitApiFactory or the cast throws.
                    return ((RetrofitApiFactory) service.apiFactory).retrofit.create(apiClass);
                }
            default:
                // Every classId without a case above, including all values from 29 up and any
                // negative byte, forwards here, with first as the pref, second as the date and
                // argument as the editor.
                return LocalDatePref.$r8$lambda$EVmn4o6fIWlS3xIvp2S8us1h3DE((LocalDatePref) first, (LocalDate) second,
                        (SharedPreferences.Editor) argument);
        }
    }
}
