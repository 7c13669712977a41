/*
 * Runs one of many composable calls or layout bodies through a single Function2 entry point. The
 * constructors store up to three arguments and a byte selector, and invoke(composer, changed) uses
 * the selector to cast those arguments to the types its branch expects. Most branches forward to a
 * method on the object held in first, passing the composer and a fixed mask run through
 * updateChangedFlags. Selectors 7, 24 and 26 instead build their UI inline with the composer's
 * node and group calls. The meaning of first, second and third differs per selector, so a non-null
 * argument of the wrong type makes invoke throw ClassCastException.
 */
package com.galrotro.android.pricing.view;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavHostController;
import com.galrotro.android.contract.TransferConfirmationArgs;
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute;
import com.galrotro.android.design.abi.theme.DesignSystemTheme;
import com.galrotro.android.design.abi.theme.DesignSystemTypography;
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar;
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt;
import com.galrotro.android.design.compose.component.unstable.DesignSystemDividerKt;
import com.galrotro.android.notificationhub.presentation.HubMessageProps;
import com.galrotro.android.notificationhub.view.NotificationHubComposables;
import com.galrotro.android.notificationhub.view.NotificationRowComposables;
import com.galrotro.android.onboarding.view.OnboardingComposables;
import com.galrotro.android.onboarding.view.OnboardingPageProps;
import com.galrotro.android.payoutmethods.compose.PayoutMethodComposables;
import com.galrotro.android.payoutmethods.compose.props.PayoutMethodCardProps;
import com.galrotro.android.promocodes.presentation.screen.Props;
import com.galrotro.android.promocodes.view.PromoCodeScreenComposables;
import com.galrotro.android.search.view.autocomplete.SearchAutocompleteComposables;
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardViewReducerImplCallback;
import com.galrotro.android.sellactivitylist.view.SellActivityListComposables;
import com.galrotro.android.sellactivitylist.view.SellActivityListingCardBottomSectionComposables;
import com.galrotro.android.selltransferconfirmation.presentation.props.AcknowledgementProps;
import com.galrotro.android.selltransferconfirmation.view.SellTransferConfirmationComposables;
import com.galrotro.android.settings.compose.SettingsLoggedOutHeaderComposables;
import com.galrotro.android.support.ui.view.ContactSupportHeaderComposables;
import com.galrotro.android.support.ui.view.ContactSupportSheetComposables;
import com.galrotro.android.support.ui.view.ContactSupportSheetProps;
import com.galrotro.android.support.ui.view.SupportContactComposables;
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose.GameRowComposables;
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.props.GameRowProps;
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.AddBarcodesListComposables;
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.EventInformationComposables;
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props.EventInformationProps;
import com.galrotro.android.ticket.ingestion.barcode.performersearch.compose.NflTeamRowComposables;
import com.galrotro.android.ticket.ingestion.barcode.performersearch.compose.NflTeamsListComposables;
import com.galrotro.android.ticket.ingestion.barcode.performersearch.props.NflTeamRowProps;
import com.galrotro.android.trackingdashboard.view.TrackingLoggedOutComposables;
import com.galrotro.android.transactions.view.TransactionsComposables;
import com.galrotro.android.transfers.view.compose.TransferDetailsComposables;
import com.galrotro.android.transfers.view.compose.TransferDetailsTicketInfoProps;
import com.galrotro.api.model.checkout.MarketDetails;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.checkout.PurchasePayment;
import com.galrotro.api.model.checkout.PurchasePaymentType;
import com.galrotro.api.model.checkout.PurchaseProduct;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.domain.common.model.transfers.TransferType;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.PersistentList;

/**
 * Restart and content lambdas of several composables, chosen by {@link #classId}.
 */
public final class MergedComposableLambda implements Function2 {
    /**
     * Picks the branch of invoke. Values 0 to 28 each have their own case, and any other byte,
     * negative ones included, falls to the default branch, which calls the transfer status
     * composable.
     */
    public final byte classId;
    /**
     * First stored argument. For the forwarding selectors it is the receiver whose composable is
     * called. For selector 7 it is the promo code screen props, for 24 the subtitle, and for 26
     * the event, which may be null.
     */
    public final Object first;
    /**
     * Second stored argument, cast per selector. For 24 it is the title, and for 26 the ticket
     * group, which may be null and is then passed on as a null electronic flag.
     */
    public final Object second;
    /**
     * Third stored argument. For 26 it is the purchase, which must not be null because that branch
     * reads its payment method, market and order fields without a check.
     */
    public final Object third;

    /**
     * Stores the three arguments with the selector given last. The caller must choose objects
     * whose types match what that selector's branch casts them to.
     */
    public MergedComposableLambda(Object first, Object second, Object third, byte classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the same three slots with the selector given first. Whatever invoke later runs takes
     * its changed value from its own arguments, not from here.
     */
    public MergedComposableLambda(byte classId, int changed, Object first, Object second, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes the selector to 24 and places subtitle in first and title in second, which are the
     * slots branch 24 reads them from. Passing the two strings in the other order would swap the
     * bold title and the grey subtitle on screen.
     */
    public MergedComposableLambda(String title, String subtitle, ComposableLambdaImpl content) {
        this.classId = 24;
        this.second = title;
        this.first = subtitle;
        this.third = content;
    }

    /**
     * Forwarding branches ignore changedObject and pass a fixed mask instead. Only the inline
     * branches 7, 24 and 26 unbox it as an Integer, so for those selectors a null or non-Integer
     * value throws before anything is drawn. Every branch that returns gives Unit.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Read once before the switch because the inline layouts of branches 7 and 24 both use
        // start alignment and top arrangement for their columns.
        BiasAlignment.Horizontal start = Alignment.Companion.Start;
        Arrangement.Vertical top = Arrangement.Top;
        switch (this.classId) {
            // Draws the struck-through price text in the given typography style, using the
            // composable shown in PricingComposables.
            case 0:
                ((PricingComposables) this.first).StrikethroughPrice((String) this.second, (DesignSystemTypography.Style) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            // Like the other forwarding branches, this one passes a fixed mask through
            // updateChangedFlags rather than the caller's changed value. The mask is 433 for some
            // branches and 385 for others.
            case 1:
                ((NotificationHubComposables) this.first).PlaceholderBody((Modifier) this.second, (ComposableLambdaImpl) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            case 2:
                ((NotificationHubComposables) this.first).PlaceholderCopy((String) this.second, (String) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 3:
                ((NotificationRowComposables) this.first).NotificationRow$com_galrotro_notification_hub__notification_hub_view_release((HubMessageProps) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 4:
                ((OnboardingComposables) this.first).Screen((Function0) this.second, (Function0) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 5:
                ((OnboardingComposables) this.first).OnboardingPage$com_galrotro_onboarding__onboarding_view_release((OnboardingPageProps) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 6:
                ((PayoutMethodComposables) this.first).PayoutMethodCard((PayoutMethodCardProps) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            // Builds the promo code screen inline as three nested nodes. The outer box fills the
            // whole size, with keyboard insets padding and the primary background. Its first child
            // is a full-size column, vertically centred, whose content depends on the props type.
            // Its second child is a header column with status bar padding that holds the app bar
            // and a divider. Because box children stack from the top-start corner, the header is
            // drawn over the top of the content.
            case 7: {
                Props props = (Props) this.first;
                Function0 notLoggedInAction = (Function0) this.second;
                Function0 onClose = (Function0) this.third;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                PromoCodeScreenComposables promoCodeScreenComposables = PromoCodeScreenComposables.INSTANCE;
                GapComposer composerImpl = (GapComposer) composer;
                // Whether the body runs is left to shouldExecute. It receives the lowest bit of
                // changed and whether the low two bits differ from 2. For example, changed = 2
                // passes 0 and false, while changed = 3 passes 1 and true. When it declines,
                // skipToGroupEnd keeps the previous output.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Paired with the traceEventEnd call at the end of this body, which is guarded
                    // by the same check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.promocodes.view.PromoCodeScreenComposables.PromoCodeScreen.<anonymous> (PromoCodeScreen.kt:92)");
                    }
                    // The same fill-whole-size modifier is the base of the outer box and is reused
                    // unchanged for the inner content column.
                    FillElement fillWholeMaxSize = SizeKt.FillWholeMaxSize;
                    // Keyboard insets padding keeps the box contents clear of the on-screen
                    // keyboard.
                    Modifier windowInsetsPadding = WindowInsetsPadding_androidKt.windowInsetsPadding(fillWholeMaxSize, WindowInsetsPadding_androidKt.imeLambda);
                    long backgroundPrimary = DesignSystemTheme.Companion.getColors(composerImpl).backgroundPrimary;
                    Shape rectangleShape = RectangleShapeKt.RectangleShape;
                    Modifier boxModifier = BackgroundKt.background_bw27NRU(windowInsetsPadding, backgroundPrimary, rectangleShape);
                    // Top-start alignment, so the content column and the later header column both
                    // start at the box's top-left corner.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false);
                    int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl));
                    PersistentCompositionLocalMap boxLocals = composerImpl.currentCompositionLocalScope();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
                    Function0 constructor = ComposeUiNode.Companion.Constructor;
                    // Every node emitted in this file follows the same order. It reads the measure
                    // policy, key hash, locals and materialized modifier, starts a reusable node,
                    // then creates or reuses it. It then sets the policy, locals and key hash,
                    // reconciles, and sets the modifier before any children are emitted. Each such
                    // start is balanced by one end(true).
                    composerImpl.startReusableNode();
                    // inserting is true when this spot is composed for the first time, so a new
                    // layout node is built. On later passes the existing node is reused, and the
                    // setters update only the values that differ.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set_impl(composerImpl, boxPolicy, setMeasurePolicy);
                    Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set_impl(composerImpl, boxLocals, setResolvedCompositionLocals);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    Updater.set_impl(composerImpl, boxKeyHash, setCompositeKeyHash);
                    Function1 applyOnDeactivatedNodeAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion;
                    Updater.reconcile_impl(composerImpl, applyOnDeactivatedNodeAssertion);
                    Function2 setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set_impl(composerImpl, boxMaterialized, setModifier);
                    // The content column centres its children vertically and aligns them to the
                    // start edge.
                    ColumnMeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, start, composerImpl, 6);
                    int contentKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl));
                    PersistentCompositionLocalMap contentLocals = composerImpl.currentCompositionLocalScope();
                    Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composerImpl, fillWholeMaxSize);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set_impl(composerImpl, contentPolicy, setMeasurePolicy);
                    Updater.set_impl(composerImpl, contentLocals, setResolvedCompositionLocals);
                    Updater.set_impl(composerImpl, contentKeyHash, setCompositeKeyHash);
                    Updater.reconcile_impl(composerImpl, applyOnDeactivatedNodeAssertion);
                    Updater.set_impl(composerImpl, contentMaterialized, setModifier);
                    // Each props type opens its own replace group with a distinct key, so
                    // switching between loading, logged-out and logged-in replaces the content
                    // instead of reusing the previous branch's slots. Loading emits an empty
                    // group.
                    if (props instanceof Props.Loading) {
                        composerImpl.startReplaceGroup(-1766359388);
                        composerImpl.end(false);
                    } else if (props instanceof Props.NotLoggedIn) {
                        composerImpl.startReplaceGroup(1189949761);
                        // The logged-out content receives the action stored in second.
                        promoCodeScreenComposables.NotLoggedInContent$com_galrotro_sg_promo_codes__sg_promo_codes_view_release(notLoggedInAction, composerImpl, 48);
                        composerImpl.end(false);
                    } else {
                        // Any other Props subtype still opens and closes a group, then throws
                        // NoWhenBranchMatchedException, so a new subtype needs its own branch
                        // here.
                        if (!(props instanceof Props.LoggedIn)) {
                            composerImpl.startReplaceGroup(1189945023);
                            composerImpl.end(false);
                            throw new NoWhenBranchMatchedException();
                        }
                        composerImpl.startReplaceGroup(1189952844);
                        promoCodeScreenComposables.LoggedInContent$com_galrotro_sg_promo_codes__sg_promo_codes_view_release((Props.LoggedIn) props, composerImpl, 48);
                        composerImpl.end(false);
                    }
                    // Closes the content column, so the header column that follows becomes the
                    // box's second child rather than a child of the content.
                    composerImpl.end(true);
                    long headerBackground = DesignSystemTheme.Companion.getColors(composerImpl).backgroundPrimary;
                    // The background is applied before the status bar padding, so the primary
                    // color also fills the area behind the status bar, not only the header
                    // contents.
                    Modifier windowInsetsPadding2 = WindowInsetsPadding_androidKt.windowInsetsPadding(BackgroundKt.background_bw27NRU(Modifier.Companion.$$INSTANCE, headerBackground, rectangleShape), WindowInsetsPadding_androidKt.statusBarsLambda);
                    ColumnMeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
                    int headerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl));
                    PersistentCompositionLocalMap headerLocals = composerImpl.currentCompositionLocalScope();
                    Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, windowInsetsPadding2);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set_impl(composerImpl, headerPolicy, setMeasurePolicy);
                    Updater.set_impl(composerImpl, headerLocals, setResolvedCompositionLocals);
                    Updater.set_impl(composerImpl, headerKeyHash, setCompositeKeyHash);
                    Updater.reconcile_impl(composerImpl, applyOnDeactivatedNodeAssertion);
                    Updater.set_impl(composerImpl, headerMaterialized, setModifier);
                    // The app bar's close control calls the onClose callback stored in third.
                    DesignSystemAppBar.BackSemantic.Close close = new DesignSystemAppBar.BackSemantic.Close(onClose);
                    String title = StringResources_androidKt.stringResource(composerImpl, com.galrotro.android.R.string.promo_code_title);
                    DesignSystemAppBar.INSTANCE.invoke(null, close, title, composerImpl, 3072, 1);
                    DesignSystemDividerKt.DesignSystemDivider_WMci_g0(null, 0.0F, 0.0F, composerImpl, 0, 7);
                    // The first end closes the header column and the second closes the outer box,
                    // matching the two nodes still open.
                    composerImpl.end(true);
                    composerImpl.end(true);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The remaining forwarding branches cast second and third to the parameter types of
            // the called method and pass the composer from invoke's first argument.
            case 8:
                ((SearchAutocompleteComposables) this.first).SwipeToDeleteRow((Function0) this.second, (ComposableLambdaImpl) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            case 9:
                ((SellActivityListComposables) this.first).Screen((NavHostController) this.second, (DayOfEventNavRoute.SellActivityList) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 10:
                ((SellActivityListingCardBottomSectionComposables) this.first).CalculatingSection$com_galrotro_sg_sell_activity_list__sg_sell_activity_list_view_release((ListingCardViewReducerImplCallback) this.second, (ListingCardViewReducerImplCallback) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 11:
                ((SellTransferConfirmationComposables) this.first).CheckboxAcknowledgement((AcknowledgementProps.Explicit) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            case 12:
                ((SellTransferConfirmationComposables) this.first).Screen((TransferConfirmationArgs) this.second, (Function0) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 13:
                ((SellTransferConfirmationComposables) this.first).ImplicitAcknowledgement((AcknowledgementProps.Implicit) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            case 14:
                ((SettingsLoggedOutHeaderComposables) this.first).LoggedOutHeader(RecomposeScopeImplKt.updateChangedFlags(385), (Composer) composerObject, (Modifier) this.third, (Function0) this.second);
                return Unit.INSTANCE;
            case 15:
                ((ContactSupportHeaderComposables) this.first).ContactSupportHeader(RecomposeScopeImplKt.updateChangedFlags(385), (Composer) composerObject, (Modifier) this.third, (String) this.second);
                return Unit.INSTANCE;
            case 16:
                ((ContactSupportSheetComposables) this.first).ContactSupportSheet((ContactSupportSheetProps) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 17:
                ((SupportContactComposables) this.first).SupportContactSheetContent((List) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 18:
                ((GameRowComposables) this.first).GameRow((GameRowProps) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 19:
                ((AddBarcodesListComposables) this.first).AddBarcodesList((List) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 20:
                ((EventInformationComposables) this.first).EventInformation((EventInformationProps) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 21:
                ((NflTeamRowComposables) this.first).NflTeamRow((NflTeamRowProps) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 22:
                ((NflTeamsListComposables) this.first).NflTeamsList((List) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 23:
                ((TrackingLoggedOutComposables) this.first).TrackingLoggedOut(RecomposeScopeImplKt.updateChangedFlags(385), (Composer) composerObject, (Modifier) this.third, (Function0) this.second);
                return Unit.INSTANCE;
            // Lays out a full-width column that shows the title, then the subtitle in the
            // secondary color with 2 dp of top padding, then the caller's content below both
            // texts.
            case 24: {
                String title = (String) this.second;
                String subtitle = (String) this.first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                GapComposer composerImpl = (GapComposer) composer;
                // The same skip check as branch 7. When it declines, the column keeps its previous
                // output.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.transactions.view.TransactionsComposables.TransactionCard.<anonymous>.<anonymous> (TransactionsComposables.kt:774)");
                    }
                    Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
                    // A fraction of 1.0 makes the column take the full available width.
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
                    int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl));
                    PersistentCompositionLocalMap locals = composerImpl.currentCompositionLocalScope();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, fillMaxWidth);
                    Function0 constructor = ComposeUiNode.Companion.Constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set_impl(composerImpl, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy);
                    Updater.set_impl(composerImpl, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals);
                    Updater.set_impl(composerImpl, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash);
                    Updater.reconcile_impl(composerImpl, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion);
                    Updater.set_impl(composerImpl, materialized, ComposeUiNode.Companion.SetModifier);
                    // The title uses the strong text style and the default color.
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(null, title, DesignSystemTypography.Style.Text3Strong, null, null, 0, false, 0, 0, 0L, null, null, composerImpl, 384, 0, 4089);
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(PaddingKt.padding_qDBjuR0$default(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), subtitle, DesignSystemTypography.Style.Terms, DesignSystemTypography.Color.Secondary, null, 0, false, 0, 0, 0L, null, null, composerImpl, 3462, 0, 4080);
                    // The content is invoked with changed 0 after both texts, so it lays out below
                    // them inside the same column.
                    content.invoke(composerImpl, 0);
                    composerImpl.end(true);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25:
                ((TransactionsComposables) this.first).InfoRow((String) this.second, (String) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            // Renders purchase details as a sequence of optional parts. The first is a divider and
            // ticket group section when both an event and a product exist. Then come a payment row
            // with its own divider, a market row and an order number row. Each optional part that
            // is absent still opens and closes an empty replace group with its own key.
            case 26: {
                Event event = (Event) this.first;
                TicketGroup ticketGroup = (TicketGroup) this.second;
                Purchase purchase = (Purchase) this.third;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                GapComposer composerImpl = (GapComposer) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.transactions.view.TransactionsComposables.PurchaseItem.<anonymous> (TransactionsComposables.kt:416)");
                    }
                    String paymentLabel = null;
                    PurchaseProduct purchaseProduct;
                    // The product is read only when an event is given. With a null event the
                    // ticket section is skipped even if the purchase has a product.
                    if (event != null) {
                        purchaseProduct = purchase.product;
                    } else {
                        purchaseProduct = null;
                    }
                    Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
                    TransactionsComposables transactionsComposables = TransactionsComposables.INSTANCE;
                    if (event != null && purchaseProduct != null) {
                        composerImpl.startReplaceGroup(1738225844);
                        DesignSystemDividerKt.DesignSystemDivider_WMci_g0(PaddingKt.padding_qDBjuR0$default(companion, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0.0F, 0.0F, composerImpl, 0, 6);
                        // A null ticket group passes null as the electronic flag and is handed as
                        // is to shouldShowPrintIcon.
                        transactionsComposables.TicketGroupSection(event, purchaseProduct.section, purchaseProduct.row, ticketGroup != null ? Boolean.valueOf(ticketGroup.isElectronic) : null, TransactionsComposables.shouldShowPrintIcon(ticketGroup), composerImpl, Event.$stable | 0x30000);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1738663099);
                        composerImpl.end(false);
                    }
                    // A purchase without a payment method leaves both type and data null, which
                    // leads to the -1 case below and no payment row.
                    PurchasePayment purchasePayment = purchase.paymentMethod;
                    PurchasePaymentType purchasePaymentType;
                    PaymentMethod paymentData;
                    if (purchasePayment != null) {
                        purchasePaymentType = purchasePayment.type;
                        paymentData = purchasePayment.data;
                    } else {
                        paymentData = null;
                        purchasePaymentType = null;
                    }
                    // A null type maps to -1. Any other type is looked up by its ordinal in the
                    // enum mapping table, and the resulting number selects how the payment label
                    // is built.
                    switch (purchasePaymentType == null ? -1 : TransactionsComposables.WhenMappings.$EnumSwitchMapping$0[purchasePaymentType.ordinal()]) {
                        case -1:
                            composerImpl.startReplaceGroup(1738856662);
                            composerImpl.end(false);
                            break;
                        // Values 1 to 6 each use a fixed string resource as the label, with 5 and
                        // 6 sharing one.
                        case 1:
                            composerImpl.startReplaceGroup(748830704);
                            paymentLabel = StringResources_androidKt.stringResource(composerImpl, com.galrotro.android.R.string.sg_google_wallet);
                            composerImpl.end(false);
                            break;
                        case 2:
                            composerImpl.startReplaceGroup(748833678);
                            paymentLabel = StringResources_androidKt.stringResource(composerImpl, com.galrotro.android.R.string.sg_android_pay);
                            composerImpl.end(false);
                            break;
                        case 3:
                            composerImpl.startReplaceGroup(748836557);
                            paymentLabel = StringResources_androidKt.stringResource(composerImpl, com.galrotro.android.R.string.sg_google_pay);
                            composerImpl.end(false);
                            break;
                        case 4:
                            composerImpl.startReplaceGroup(748839273);
                            paymentLabel = StringResources_androidKt.stringResource(composerImpl, com.galrotro.android.R.string.sg_paypal);
                            composerImpl.end(false);
                            break;
                        case 5:
                        case 6:
                            composerImpl.startReplaceGroup(748844332);
                            paymentLabel = StringResources_androidKt.stringResource(composerImpl, com.galrotro.android.R.string.sg_apple_pay);
                            composerImpl.end(false);
                            break;
                        // For 7 and 8 the label is four asterisks followed by the last four
                        // digits, so digits 4242 give ****4242. When there is no data or no
                        // digits, the label stays null and no payment row is shown. The group is
                        // closed first because building the label makes no composable calls.
                        case 7:
                        case 8:
                            composerImpl.startReplaceGroup(1739515754);
                            composerImpl.end(false);
                            if (paymentData != null) {
                                String lastFourDigits = paymentData.getLastFourDigits();
                                if (lastFourDigits != null) {
                                    paymentLabel = "****".concat(lastFourDigits);
                                }
                            }
                            break;
                        // For 9 the label is the payment's displayType, read again from the
                        // purchase. If it is null, no payment row is shown.
                        case 9: {
                            composerImpl.startReplaceGroup(1739603856);
                            composerImpl.end(false);
                            PurchasePayment currentPayment = purchase.paymentMethod;
                            if (currentPayment != null) {
                                paymentLabel = currentPayment.displayType;
                            }
                            break;
                        }
                        // Any other mapped value throws NoWhenBranchMatchedException after closing
                        // its group.
                        default:
                            composerImpl.startReplaceGroup(748828190);
                            composerImpl.end(false);
                            throw new NoWhenBranchMatchedException();
                    }
                    // The payment row is preceded by a divider with 8 dp of top padding, the same
                    // spacing as the ticket section divider.
                    if (paymentLabel != null) {
                        composerImpl.startReplaceGroup(1739675156);
                        DesignSystemDividerKt.DesignSystemDivider_WMci_g0(PaddingKt.padding_qDBjuR0$default(companion, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0.0F, 0.0F, composerImpl, 0, 6);
                        transactionsComposables.InfoRow(StringResources_androidKt.stringResource(composerImpl, com.galrotro.android.R.string.sg_ticket_history_label_payment), paymentLabel, composerImpl, 384);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1739958651);
                        composerImpl.end(false);
                    }
                    MarketDetails marketDetails = purchase.marketDetails;
                    String marketName;
                    // The market name prefers marketDetails.displayName and falls back to
                    // purchase.market when the details or that name are null. An empty displayName
                    // does not fall back, and the length check below then hides the row.
                    if (marketDetails == null || (marketName = marketDetails.displayName) == null) {
                        marketName = purchase.market;
                    }
                    // The market row is shown only for a non-null, non-empty name.
                    if (marketName != null && marketName.length() != 0) {
                        composerImpl.startReplaceGroup(1740094245);
                        transactionsComposables.InfoRow(StringResources_androidKt.stringResource(composerImpl, com.galrotro.android.R.string.sg_ticket_history_label_market), marketName, composerImpl, 384);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1740269147);
                        composerImpl.end(false);
                    }
                    String orderId = purchase.orderId;
                    // The order number row follows the same rule: a null or empty order id shows
                    // nothing.
                    if (orderId != null && orderId.length() != 0) {
                        composerImpl.startReplaceGroup(1740361186);
                        transactionsComposables.InfoRow(StringResources_androidKt.stringResource(composerImpl, com.galrotro.android.R.string.sg_ticket_history_label_order_number), orderId, composerImpl, 384);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1740538971);
                        composerImpl.end(false);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27:
                ((TransferDetailsComposables) this.first).TransferDetailsTicketInfo$com_galrotro_sg_transfers__sg_transfers_view_release((TransferDetailsTicketInfoProps) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 28:
                ((TransferDetailsComposables) this.first).TransferDetailsHiddenInfo$com_galrotro_sg_transfers__sg_transfers_view_release((PersistentList) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            // Any selector outside 0 to 28, including negative bytes, ends up here and calls the
            // transfer status composable with the transfer type from second.
            default:
                ((TransferDetailsComposables) this.first).TransferDetailsStatus$com_galrotro_sg_transfers__sg_transfers_view_release((TransferType) this.second, (Modifier) this.third, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
