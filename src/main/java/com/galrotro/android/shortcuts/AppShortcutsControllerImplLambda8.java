/*
 * Runs one of 30 unrelated two-argument bodies, chosen by the byte fixed when the instance is
 * built. Case 0 compares two shortcut arrays by their short labels, using the controller's
 * getLabels. Most other cases draw a small piece of Compose UI behind the composer's skip check.
 * The rest merge contacts, turn a message and a model into a new model paired with an effect, or
 * build props from a model and a dispatch function. The instance holds only its selector, so it
 * always runs the same body, and the caller must pass the argument types that body casts to or get
 * a ClassCastException.
 */
package com.galrotro.android.shortcuts;

import ai.sierra.sdk.AgentConfig$$ExternalSyntheticOutline0;

import android.content.pm.ShortcutInfo;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.protobuf.MessageSchema$$ExternalSyntheticOutline1;
import com.galrotro.android.R;
import com.galrotro.android.design.abi.theme.DesignSystemTheme;
import com.galrotro.android.design.abi.theme.DesignSystemTypography;
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacerKt;
import com.galrotro.android.design.compose.component.layout.Spacing;
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt;
import com.galrotro.android.design.compose.component.unstable.DesignSystemDividerKt;
import com.galrotro.android.social.contacts.Contact;
import com.galrotro.android.support.ui.view.SupportLoadingComposablesKt;
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionMessage;
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel;
import com.galrotro.android.transfers.view.compose.ticketselection.TicketSelectionComposables;
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeModel;
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteePresentation$$ExternalSyntheticLambda3;
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProps;
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroModel;
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProps;
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerModel;
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProps;
import com.galrotro.android.trustsignals.view.TrustSignalsComposables;
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardComposablesKt;
import com.galrotro.android.venueareas.core.VenueArea;
import com.galrotro.android.venueareas.presentation.legend.Model;
import com.galrotro.android.venueareas.presentation.legend.Props;
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendPresentation;
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendPresentation$$ExternalSyntheticLambda0;
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendPresentation$$ExternalSyntheticLambda6;
import com.galrotro.api.model.TrackedVenue;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.event.presentation.toolbar.Message;
import com.galrotro.presentation.Async;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import oolong.effect.UtilKt;

// Two-argument lambda bodies shared in one class, picked by classId
public final class AppShortcutsControllerImplLambda8 implements Function2 {
    /**
     * Set by every constructor and never changed, then read on each invoke to pick the case.
     * Values 0 to 28 have their own case; any other byte, negative ones included, runs the default
     * toolbar reducer.
     */
    public final byte classId;

    // The second argument is not used
    public AppShortcutsControllerImplLambda8(byte classId, int unused) {
        this.classId = classId;
    }

    // The second argument is not used
    public AppShortcutsControllerImplLambda8(byte classId, Object unused) {
        this.classId = classId;
    }

    /**
     * All three constructors leave the instance in the same state, since only the selector is
     * stored.
     */
    public AppShortcutsControllerImplLambda8(byte classId) {
        this.classId = classId;
    }

    /**
     * Nothing is cast before the switch; each case casts first and second itself. A wrong argument
     * type therefore fails only inside the chosen case, and arguments a case never reads may be of
     * any type.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Read once before the switch so the layout cases 21 to 23 can share them; the cases that
        // don't lay out nodes ignore them.
        Modifier.Companion modifierCompanion = Modifier.Companion.$$INSTANCE;
        Arrangement.Vertical topArrangement = Arrangement.Top;
        BiasAlignment.Horizontal startAlignment = Alignment.Companion.Start;
        // Only the ticket-selection reducer and the default toolbar reducer assign this; every
        // other case returns its value directly.
        Pair result = null;
        switch (classId) {

            // Two arrays compare equal when their short labels, with nulls dropped by getLabels,
            // match element by element in order. For example, labels [A, B] and [A, null, B] are
            // equal, while [B, A] and [A, B] are not. Arrays of different lengths can still be
            // equal if the extra elements have null labels.
            case 0: {
                ShortcutInfo[] previous = (ShortcutInfo[]) first;
                ShortcutInfo[] next = (ShortcutInfo[]) second;
                // Gives the same answer as compareNewListOfShortcuts for the same two arrays,
                // because both go through getLabels and Arrays.equals.
                return Arrays.equals(AppShortcutsControllerImpl.getLabels(previous),
                        AppShortcutsControllerImpl.getLabels(next));
            }

            // Back-arrow icon. shouldExecute gets bit 0 of changed and whether the low two bits
            // differ from 2. For example, changed = 2 passes false, which lets the composer skip
            // the body, while 0, 1 or 3 pass true.
            case 1: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The start check here and the end check after the body test the same flag, so
                    // trace sections stay paired while a trace is running.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.sellactivitydetail.view.ComposableSingletons$SellActivityDetailComposablesKt.lambda$1530610103.<anonymous> (SellActivityDetailComposables.kt:395)");
                    }
                    // Uses the left chevron with a localized back description, tinted with the
                    // theme's primary icon color.
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.ic_chevron_left, 0, composer),
                            StringResources_androidKt.stringResource(composer, R.string.sell_activity_detail_back), null,
                            DesignSystemTheme.Companion.getColors(composer).iconPrimary, composer, Painter.$stable, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped body must still move the composer past this group's recorded
                    // content, so its position stays in step with what was composed before.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // When allowed to run, this body emits no UI at all; only the trace markers are
            // written.
            case 2: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.sellactivitydetail.view.ComposableSingletons$SellActivityDetailComposablesKt.lambda$2134890916.<anonymous> (SellActivityDetailComposables.kt:553)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Draws the same icon, description and tint as case 1; only the trace label differs.
            case 3: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.sellactivitydetail.view.ComposableSingletons$SellActivityDetailComposablesKt.lambda$501901382.<anonymous> (SellActivityDetailComposables.kt:546)");
                    }
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.ic_chevron_left, 0, composer),
                            StringResources_androidKt.stringResource(composer, R.string.sell_activity_detail_back), null,
                            DesignSystemTheme.Companion.getColors(composer).iconPrimary, composer, Painter.$stable, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Copy icon with a localized description, tinted with the secondary icon color rather
            // than the primary one used by the back arrows.
            case 4: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.sellactivitydetail.view.ComposableSingletons$StatusTrackerComposablesKt.lambda$491797943.<anonymous> (StatusTrackerComposables.kt:487)");
                    }
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.ic_copy, 0, composer),
                            StringResources_androidKt.stringResource(composer, R.string.sell_activity_detail_copy), null,
                            DesignSystemTheme.Companion.getColors(composer).iconSecondary, composer, Painter.$stable, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // External-link icon, drawn the same way as the copy icon in case 4 with the secondary
            // tint.
            case 5: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.sellactivitydetail.view.ComposableSingletons$StatusTrackerComposablesKt.lambda$-1230900256.<anonymous> (StatusTrackerComposables.kt:499)");
                    }
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.ic_external_link, 0, composer),
                            StringResources_androidKt.stringResource(composer, R.string.sell_activity_detail_open_external), null,
                            DesignSystemTheme.Companion.getColors(composer).iconSecondary, composer, Painter.$stable, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Draws the list title as a Heading3 text in the primary text color; the remaining
            // arguments keep the text component's defaults.
            case 6: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.sellactivitylist.view.ComposableSingletons$SellActivityListComposablesKt.lambda$-936532340.<anonymous> (SellActivityListComposables.kt:405)");
                    }
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(null,
                            StringResources_androidKt.stringResource(composer, R.string.sell_activity_list_title),
                            DesignSystemTypography.Style.Heading3, DesignSystemTypography.Color.Primary, null, 0,
                            false, 0, 0, 0L, null, null, composer, 3456, 0, 4081);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Unlike cases 1, 3 and 9, the content description is the literal text Back rather
            // than a string resource, so it does not change with the device language. The flags
            // also add 0x30 to Painter.$stable.
            case 7: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.sellactivitylist.view.ComposableSingletons$SellActivityListComposablesKt.lambda$-1506639826.<anonymous> (SellActivityListComposables.kt:397)");
                    }
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.ic_chevron_left, 0, composer),
                            "Back", null, DesignSystemTheme.Companion.getColors(composer).iconPrimary, composer,
                            Painter.$stable | 0x30, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // As in case 2, this body only writes trace markers and emits no UI when it runs.
            case 8: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.selltransferconfirmation.view.ComposableSingletons$SellTransferConfirmationComposablesKt.lambda$129587649.<anonymous> (SellTransferConfirmationComposables.kt:217)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Pairs the sg_ic_chevron_left drawable with the same back description and primary
            // tint that cases 1 and 3 use with ic_chevron_left.
            case 9: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.selltransferconfirmation.view.ComposableSingletons$SellTransferConfirmationComposablesKt.lambda$-882262045.<anonymous> (SellTransferConfirmationComposables.kt:210)");
                    }
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.sg_ic_chevron_left, 0, composer),
                            StringResources_androidKt.stringResource(composer, R.string.sell_activity_detail_back), null,
                            DesignSystemTheme.Companion.getColors(composer).iconPrimary, composer, Painter.$stable, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Merges the second contact into the first one
            case 10: {
                // Mutates to in place and returns Unit; from is only read. Both lists of to must
                // accept additions, because new items are appended to them directly.
                Contact to = (Contact) first;
                Contact from = (Contact) second;

                // The id is always copied from from, whatever value it holds, even when to already
                // had one.
                to.id = from.id;
                List<String> toPhones = to.phones;
                List<String> toEmails = to.emails;
                // Appends each email of from that to does not already hold, keeping to's own
                // entries first. For example, to [a, b] and from [b, c] give [a, b, c]. Duplicates
                // already inside to stay, and each contains check scans the whole list.
                for (String item : (List<String>) from.emails) {
                    if (!toEmails.contains(item)) {
                        toEmails.add(item);
                    }
                }
                // Phones follow the same append-if-absent rule as emails.
                for (String item : (List<String>) from.phones) {
                    if (!toPhones.contains(item)) {
                        toPhones.add(item);
                    }
                }

                // The image comes from from only when to has none, so an image already on to is
                // never replaced.
                if (to.imageUri == null) {
                    to.imageUri = from.imageUri;
                }

                String name = to.name;
                // A null name and an empty name both count as missing and take from's name. A name
                // made only of spaces counts as present and is kept.
                if (name == null || name.length() == 0) {
                    to.name = from.name;
                }
                return Unit.INSTANCE;
            }

            // Redraws the loading content from a restart, passing changed flags derived from 1.
            // second is not read, and cases 25 and 26 follow the same shape.
            case 11: {
                Composer composer = (Composer) first;
                SupportLoadingComposablesKt.SupportLoadingContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            // Ignores both arguments and returns a new pair of two nulls on every call.
            case 12: {
                return new Pair<>(null, null);
            }

            // Unlike the other icon cases, passes 0L as the color and 12 instead of 4 as the last
            // argument, so no theme color is read for this add icon.
            case 13: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.trackingdashboard.view.ComposableSingletons$TrackingTabsComposablesKt.lambda$-1671871351.<anonymous> (TrackingTabsComposables.kt:107)");
                    }
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.ic_baseline_add_24, 0, composer),
                            StringResources_androidKt.stringResource(composer, R.string.sg_add), null, 0L, composer,
                            Painter.$stable, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Draws a Text3 text whose string is empty, so no characters are shown.
            case 14: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.transactions.view.ComposableSingletons$TransactionsComposablesKt.lambda$491972239.<anonymous> (TransactionsComposables.kt:748)");
                    }
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(null, "", DesignSystemTypography.Style.Text3, null,
                            null, 0, false, 0, 0, 0L, null, null, composer, 432, 0, 4089);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Only second is read; first is ignored and the transaction's id is returned as it is.
            case 15: {
                Transaction transaction = (Transaction) second;
                return transaction.getId();
            }

            // Reducer for ticket selection. Each handled message gives the next model paired with
            // UtilKt.none(), so none of these messages triggers an effect.
            case 16: {
                TicketSelectionMessage message = (TicketSelectionMessage) first;
                TransferTicketSelectionModel currentModel = (TransferTicketSelectionModel) second;

                if (message instanceof TicketSelectionMessage.OnGetEventTicketsResponse) {
                    // Wraps the fetched response in Async.Success for the new model.
                    // copy_1tNH1kY$default builds a new model from currentModel instead of
                    // changing it.
                    TransferTicketSelectionModel updatedModel = TransferTicketSelectionModel.copy_1tNH1kY$default(currentModel,
                            new Async.Success<>(((TicketSelectionMessage.OnGetEventTicketsResponse) message).response),
                            null, 5);
                    Function3 effect = UtilKt.none();
                    result = new Pair<>(updatedModel, effect);
                } else if (message instanceof TicketSelectionMessage.OnEventTicketsError) {
                    // A fetch error sets the tickets back to Async.Uninitialized rather than to an
                    // error value, so the error itself is not kept in the model.
                    TransferTicketSelectionModel updatedModel = TransferTicketSelectionModel.copy_1tNH1kY$default(currentModel,
                            Async.Uninitialized.INSTANCE, null, 5);
                    Function3 effect = UtilKt.none();
                    result = new Pair<>(updatedModel, effect);
                } else if (message instanceof TicketSelectionMessage.OnToggleTicketSelected) {
                    // Works on a mutable copy, so the list inside currentModel is left as it was.
                    List updatedList = CollectionsKt.toMutableList((Collection) currentModel.selectedTicketIds);
                    TicketSelectionMessage.OnToggleTicketSelected toggle = (TicketSelectionMessage.OnToggleTicketSelected) message;
                    // Selecting appends without checking for the id first, so selecting the same
                    // id twice stores it twice. For example, [7] becomes [7, 7].
                    if (toggle.isSelected) {
                        updatedList.add(toggle.ticketId);
                    } else {
                        updatedList.remove(toggle.ticketId);
                    }
                    // Only the updated selection list is supplied here; the tickets argument is
                    // null, unlike in the two response branches.
                    TransferTicketSelectionModel updatedModel = TransferTicketSelectionModel.copy_1tNH1kY$default(currentModel,
                            null, updatedList, 3);
                    Function3 effect = UtilKt.none();
                    result = new Pair<>(updatedModel, effect);
                } else {
                    // Reached for any message type other than the three handled ones. A null
                    // message also ends here, because instanceof is false for null.
                    throw new NoWhenBranchMatchedException();
                }
                return result;
            }

            // Shows two loading ticket rows with a divider between them. Both of the divider's
            // spacing values are contentVerticalSpacingStandard.
            case 17: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.transfers.view.compose.ticketselection.ComposableSingletons$TicketSelectionComposablesKt.lambda$-2047156166.<anonymous> (TicketSelectionComposables.kt:314)");
                    }
                    TicketSelectionComposables composables = TicketSelectionComposables.INSTANCE;
                    composables.TicketSelectionTicketItemLoading(composer, 6);
                    DesignSystemDividerKt.DesignSystemDivider_WMci_g0(null,
                            DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingStandard,
                            DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingStandard,
                            composer, 0, 1);
                    composables.TicketSelectionTicketItemLoading(composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // model is cast but never read. Each of the three handlers wraps the same dispatch,
            // using selectors 0, 1 and 2 of one lambda class.
            case 18: {
                BuyerGuaranteeModel model = (BuyerGuaranteeModel) first;
                Function1 dispatch = (Function1) second;
                return new BuyerGuaranteeProps(new BuyerGuaranteePresentation$$ExternalSyntheticLambda3(dispatch, (byte) 0),
                        new BuyerGuaranteePresentation$$ExternalSyntheticLambda3(dispatch, (byte) 1),
                        new BuyerGuaranteePresentation$$ExternalSyntheticLambda3(dispatch, (byte) 2));
            }

            // Same pattern as case 18 with selectors 3 and 4, so each handler sends its own
            // message through dispatch.
            case 19: {
                VerifiedByGalroTroModel model = (VerifiedByGalroTroModel) first;
                Function1 dispatch = (Function1) second;
                return new VerifiedByGalroTroProps(new BuyerGuaranteePresentation$$ExternalSyntheticLambda3(dispatch, (byte) 3),
                        new BuyerGuaranteePresentation$$ExternalSyntheticLambda3(dispatch, (byte) 4));
            }

            // Takes config and customTabUriHandler straight from the model and adds handlers with
            // selectors 5 and 6. Across cases 18 to 20, selectors 0 to 6 are each used exactly
            // once.
            case 20: {
                VerifiedPerformerModel model = (VerifiedPerformerModel) first;
                Function1 dispatch = (Function1) second;
                return new VerifiedPerformerProps(model.config, model.customTabUriHandler,
                        new BuyerGuaranteePresentation$$ExternalSyntheticLambda3(dispatch, (byte) 5),
                        new BuyerGuaranteePresentation$$ExternalSyntheticLambda3(dispatch, (byte) 6));
            }

            // Builds a column by hand. startReusableNode opens the node, the Updater calls set its
            // measure policy, locals, key hash and modifier, the children follow, and
            // composer.end(true) closes it. A start without its end would leave the composer's
            // groups unbalanced.
            case 21: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.trustsignals.view.ComposableSingletons$TrustSignalsComposablesKt.lambda$-1322167494.<anonymous> (TrustSignalsComposables.kt:497)");
                    }
                    Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    DesignSystemTheme.Companion.getDimensions(composer);
                    DesignSystemTheme.Companion.getDimensions(composer);
                    // Pads 20 on start and end and the medium vertical spacing on top, with the
                    // bottom left at its default. animateContentSize then animates changes in the
                    // column's size.
                    Modifier columnModifier = AnimationModifierKt.animateContentSize$default(PaddingKt.padding_qDBjuR0$default(fullWidth,
                            20.0F, DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingMedium,
                            20.0F, 0.0F, 8), null, 3);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                    // The composer's long key hash is folded to an int, because that is what the
                    // node stores.
                    int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap locals = composer.currentCompositionLocalScope();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    Function0 constructor = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    // inserting is true the first time this spot is composed, which creates a new
                    // node; on later passes the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are written only after the
                    // node is created or reused, because these setters act on the current node.
                    Updater.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals);
                    Updater.set_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash);
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion);
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier);
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(null,
                            StringResources_androidKt.stringResource(composer, R.string.label_verified_by_galrotro),
                            DesignSystemTypography.Style.Heading4, null, null, 0, false, 0, 0, 0L, null, null,
                            composer, 384, 0, 4089);
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(MessageSchema$$ExternalSyntheticOutline1.m(composer,
                            modifierCompanion, 0.0F, 8.0F, 1),
                            StringResources_androidKt.stringResource(composer, R.string.description_verified_by_galrotro),
                            DesignSystemTypography.Style.Text2, DesignSystemTypography.Color.Secondary, null, 0,
                            false, 0, 0, 0L, null, null, composer, 3456, 0, 4080);
                    // The standard vertical spacer separates the texts above it from the
                    // advantages list, which is drawn with 12 as its spacing value.
                    DesignSystemSpacerKt.DesignSystemSpacer(Spacing.Vertical.Standard, composer, 6);
                    DesignSystemTheme.Companion.getDimensions(composer);
                    TrustSignalsComposables.INSTANCE.VerifiedBySgAdvantagesList_rAjV9yQ(null, 12.0F, composer, 384);
                    // Closes the column opened by startReusableNode; both texts, the spacer and
                    // the list are its children.
                    composer.end(true);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 22: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.trustsignals.view.ComposableSingletons$TrustSignalsComposablesKt.lambda$-134577598.<anonymous> (TrustSignalsComposables.kt:555)");
                    }
                    Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    DesignSystemTheme.Companion.getDimensions(composer);
                    // Places the row's children 12 apart from the start and centers them
                    // vertically.
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_D5KLDUw_2(12.0F,
                            startAlignment), Alignment.Companion.CenterVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 constructor = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setters are held in locals so the nested box below reuses them for its
                    // own node.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set_impl(composer, rowLocals, setLocals);
                    Function2 setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    Updater.set_impl(composer, Integer.valueOf(rowKeyHash), setKeyHash);
                    Function1 deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion;
                    Updater.reconcile_impl(composer, deactivatedAssertion);
                    Function2 setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set_impl(composer, rowMaterialized, setModifier);

                    // A centered box whose measure policy comes from maybeCachedBoxMeasurePolicy;
                    // false is passed for its second argument.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false);
                    int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap boxLocals = composer.currentCompositionLocalScope();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy);
                    Updater.set_impl(composer, boxLocals, setLocals);
                    Updater.set_impl(composer, Integer.valueOf(boxKeyHash), setKeyHash);
                    Updater.reconcile_impl(composer, deactivatedAssertion);
                    Updater.set_impl(composer, boxMaterialized, setModifier);
                    // matchParentSize makes the background follow the box's size without adding to
                    // it, so the badge drawn next sets the size and FillBounds stretches the
                    // background to fit.
                    Modifier backgroundModifier = BoxScopeInstance.INSTANCE.matchParentSize(modifierCompanion);
                    Painter background = PainterResources_androidKt.painterResource(R.drawable.bg_verified_by_sg_lite,
                            0, composer);
                    int painterStable = Painter.$stable;
                    ImageKt.Image(background, null, backgroundModifier, null, ContentScale.Companion.FillBounds, 0.0F, null,
                            composer, painterStable | 0x6030, 104);
                    DesignSystemTheme.Companion.getDimensions(composer);
                    // Padding is applied before size, so the badge image is 24 across inside 12 of
                    // padding on each side, which makes the box 48 across.
                    Modifier badgeModifier = SizeKt.size_3ABfNKs(PaddingKt.padding_3ABfNKs(modifierCompanion, 12.0F), 24.0F);
                    ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_verified_by_sg_right_facing_large,
                            0, composer), null, badgeModifier, null, null, 0.0F, null, composer, painterStable | 0x30, 120);
                    // Closes the box; the text and info icon after this are children of the row.
                    composer.end(true);

                    // weight 1 with fill true gives the text all the width the badge and the icon
                    // leave over, which pushes the info icon to the end of the row.
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true),
                            StringResources_androidKt.stringResource(composer, R.string.label_verified_by_galrotro),
                            DesignSystemTypography.Style.Text4Strong, null, null, 0, false, 0, 0, 0L, null, null,
                            composer, 384, 0, 4088);
                    // The info icon is sized to 20, and Color.Unspecified leaves the painter's own
                    // colors untinted.
                    Modifier infoModifier = SizeKt.size_3ABfNKs(modifierCompanion, 20.0F);
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(R.drawable.ic_info, 0, composer),
                            null, infoModifier, Color.Unspecified, composer, painterStable | 0xdb0, 0);
                    // Closes the row opened at the start of this case.
                    composer.end(true);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 23: {
                GapComposer composer = (GapComposer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.trustsignals.view.ComposableSingletons$TrustSignalsComposablesKt.lambda$818895494.<anonymous> (TrustSignalsComposables.kt:632)");
                    }
                    // Top-aligned row: the badge and the text column line up at their top edges.
                    Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    BiasAlignment.Vertical topAlignment = Alignment.Companion.Top;
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, topAlignment, composer, 48);
                    int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 constructor = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set_impl(composer, rowLocals, setLocals);
                    Function2 setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    Updater.set_impl(composer, Integer.valueOf(rowKeyHash), setKeyHash);
                    Function1 deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion;
                    Updater.reconcile_impl(composer, deactivatedAssertion);
                    Function2 setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set_impl(composer, rowMaterialized, setModifier);

                    // The badge is 40 across here, larger than the 24 badge in case 22.
                    Modifier badgeModifier = SizeKt.size_3ABfNKs(modifierCompanion, 40.0F);
                    ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_verified_by_sg_right_facing_large,
                            0, composer), null, badgeModifier, null, null, 0.0F, null, composer,
                            Painter.$stable | 0x1b0, 120);

                    // Only the start padding is given, set to contentVerticalSpacingStandard,
                    // which puts a gap between the badge and the column. Top, end and bottom stay
                    // at their defaults.
                    Modifier columnModifier = PaddingKt.padding_qDBjuR0$default(modifierCompanion,
                            DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingStandard,
                            0.0F, 0.0F, 0.0F, 14);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                    int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap columnLocals = composer.currentCompositionLocalScope();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy);
                    Updater.set_impl(composer, columnLocals, setLocals);
                    Updater.set_impl(composer, Integer.valueOf(columnKeyHash), setKeyHash);
                    Updater.reconcile_impl(composer, deactivatedAssertion);
                    Updater.set_impl(composer, columnMaterialized, setModifier);
                    // Only the bottom padding is set, to contentVerticalSpacingGrouped, which
                    // separates the title from the description below it.
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(PaddingKt.padding_qDBjuR0$default(modifierCompanion, 0.0F,
                            0.0F, 0.0F,
                            DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingGrouped, 7),
                            StringResources_androidKt.stringResource(composer, R.string.label_verified_by_galrotro),
                            DesignSystemTypography.Style.Text3Strong, null, null, 0, false, 0, 0, 0L, null, null,
                            composer, 384, 0, 4088);
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(null,
                            StringResources_androidKt.stringResource(composer,
                            R.string.description_verified_by_galrotro_variant_1),
                            DesignSystemTypography.Style.Text4, null, null, 0, false, 0, 0, 0L, null, null,
                            composer, 384, 0, 4089);
                    // The first end closes the column and the second closes the row. They must
                    // come in this order, because the column was opened inside the row.
                    composer.end(true);
                    composer.end(true);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Ignores both arguments and does nothing.
            case 24: {
                return Unit.INSTANCE;
            }

            // Redraws the section divider from a restart, passing changed flags derived from 1, in
            // the same way as case 11.
            case 25: {
                Composer composer = (Composer) first;
                TrackingDashboardComposablesKt.SectionDivider(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            // Redraws the loading row with the same restart pattern as case 25.
            case 26: {
                Composer composer = (Composer) first;
                TrackingDashboardComposablesKt.LoadingRow(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            // Only second is read. The venue id and the text venue go to a helper, and its result
            // is returned.
            case 27: {
                TrackedVenue trackedVenue = (TrackedVenue) second;
                return AgentConfig$$ExternalSyntheticOutline0.m(trackedVenue.venue.id, "venue");
            }

            // Builds the legend props. It makes one entry per area in the model's order, each
            // marked with whether isListed holds for that area id.
            case 28: {
                Model model = (Model) first;
                Function1 dispatch = (Function1) second;

                Iterable<VenueArea> areas = (Iterable<VenueArea>) model.assignment.venueAreas.areas;
                // collectionSizeOrDefault sizes the list to the real count when areas is a
                // Collection, and uses 10 otherwise.
                ArrayList entryList = new ArrayList(CollectionsKt.collectionSizeOrDefault(areas, 10));
                for (VenueArea area : areas) {
                    boolean listed = VenueAreaLegendPresentation.isListed(model, area.id);
                    entryList.add(new Props.Entry(area.id, area.label, area.palette.listing, area.isPremium, listed));
                }
                ImmutableList entries = ExtensionsKt.toImmutableList(entryList);

                // Colors of the first three non-premium areas
                ArrayList standardAreas = new ArrayList();
                // Keeps only areas that are not premium, in their original order.
                for (VenueArea area : areas) {
                    if (!area.isPremium) {
                        standardAreas.add(area);
                    }
                }
                // take gives at most three areas. For example, premium P followed by A, B, C and D
                // gives A, B, C. Two standard areas give both, and none give an empty list.
                Iterable<VenueArea> shownAreas = (Iterable<VenueArea>) CollectionsKt.take(standardAreas, 3);
                ArrayList colorList = new ArrayList(CollectionsKt.collectionSizeOrDefault(shownAreas, 10));
                for (VenueArea area : shownAreas) {
                    colorList.add(Integer.valueOf(area.palette.listing));
                }
                ImmutableList colors = ExtensionsKt.toImmutableList(colorList);

                // Returns the entries and swatch colors with the model's selected area and
                // expanded flag, plus three handlers that each wrap dispatch with their own
                // selector.
                return new Props(entries, colors, model.selectedAreaId, model.isExpanded,
                        new VenueAreaLegendPresentation$$ExternalSyntheticLambda0((byte) 1, dispatch),
                        new VenueAreaLegendPresentation$$ExternalSyntheticLambda6(dispatch, (byte) 0),
                        new VenueAreaLegendPresentation$$ExternalSyntheticLambda6(dispatch, (byte) 1));
            }

            // Runs for every classId without its own case. It is the toolbar reducer and pairs
            // each new model with UtilKt.none().
            default: {
                Message message = (Message) first;
                com.galrotro.event.presentation.toolbar.Model currentModel = (com.galrotro.event.presentation.toolbar.Model) second;

                if (message instanceof Message.QuantitySelectionResult) {
                    // A quantity result is stored as Async.Success in the model's first copied
                    // slot; the pricing slot is passed as null.
                    com.galrotro.event.presentation.toolbar.Model updatedModel = com.galrotro.event.presentation.toolbar.Model.copy$default(currentModel,
                            new Async.Success<>(((Message.QuantitySelectionResult) message).result), null, 11);
                    Function3 effect = UtilKt.none();
                    result = new Pair<>(updatedModel, effect);
                } else if (message instanceof Message.PricingOptionResult) {
                    // A pricing result goes into the second slot instead, with the quantity slot
                    // passed as null.
                    com.galrotro.event.presentation.toolbar.Model updatedModel = com.galrotro.event.presentation.toolbar.Model.copy$default(currentModel,
                            null, new Async.Success<>(((Message.PricingOptionResult) message).result), 7);
                    Function3 effect = UtilKt.none();
                    result = new Pair<>(updatedModel, effect);
                } else {
                    // Thrown for any other Message type, and for a null message, since both
                    // instanceof checks are false for null.
                    throw new NoWhenBranchMatchedException();
                }
                return result;
            }
        }
    }
}
