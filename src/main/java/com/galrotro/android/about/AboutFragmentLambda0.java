/*
 * Packs many three-argument callbacks into one Function3, with classId picking the body that
 * invoke runs. Id 0 dismisses the DialogFragment it receives. The span-text ids take a
 * DesignSystemSpan.Builder, a Composer and boxed change flags; they open a replace group, look up
 * a string resource and return it. The content ids ignore their first argument, skip when the
 * flags allow it, and otherwise emit text, a divider, a spacer, an image or a section header. Id
 * 24 builds an underlined span whose text comes from a new instance with id 25, and any id outside
 * 0 to 28 runs the default divider body.
 */
package com.galrotro.android.about;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.app.DialogFragment;

import com.galrotro.android.bulkticketsale.view.BulkTicketSaleResultsComposables;
import com.galrotro.android.design.abi.theme.DesignSystemTheme;
import com.galrotro.android.design.abi.theme.DesignSystemTypography;
import com.galrotro.android.design.compose.component.text.DesignSystemSpan;
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt;
import com.galrotro.android.design.compose.component.unstable.DesignSystemDividerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback for several dialog and composable lambdas; {@link #classId} selects which one runs.
 */
public final class AboutFragmentLambda0 implements Function3 {
    /**
     * Fixed at construction and read on every invoke; the same instance always runs the same
     * branch.
     */
    public final int classId;

    public AboutFragmentLambda0(int classId) {
        this.classId = classId;
    }

    // Common start of the span text lambdas: unboxes the change flags, checks the receiver and opens a replace group.
    private static int startSpanGroup(Integer changed, DesignSystemSpan.Builder builder, String receiverName,
            Composer composer, int key) {
        // Unboxing a null flags value throws NullPointerException before the receiver check runs.
        int value = changed.intValue();
        // A null builder throws here, and the exception message carries receiverName, such as
        // "$this$hyperlink".
        Intrinsics.checkNotNullParameter(builder, receiverName);
        // Every caller must call composer.endReplaceGroup before returning, or the composer's
        // group stack stays unbalanced.
        composer.startReplaceGroup(key);
        // The unboxed flags are returned only so that the caller can pass them to traceEventStart.
        return value;
    }

    /**
     * Casts first, second and third to the types the chosen branch needs, so a wrong type throws
     * ClassCastException and a null third argument throws on unboxing.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Fetched for every id, although only ids 26 and 28 call SectionHeader on it.
        BulkTicketSaleResultsComposables resultsComposables = BulkTicketSaleResultsComposables.INSTANCE;
        // The empty Modifier, used as the base for padding, size and background in the content
        // ids.
        Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
        switch (classId) {
            case 0: {
                // Only the first argument is used, and this branch does not touch the Composer or
                // the flags.
                DialogFragment dialogFragment = (DialogFragment) first;
                dialogFragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            case 1: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                // The group key also serves as the trace key, and each call site has its own key
                // so the composer can tell the spans apart.
                int changed = startSpanGroup((Integer) third, builder, "$this$hyperlink", composer, -1173385037);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1173385037, changed, -1,
                            "com.galrotro.android.auth.view.ForgotPasswordComposables.ResetPasswordSent.<anonymous>.<anonymous>.<anonymous> (ForgotPasswordComposables.kt:148)");
                }
                // The 0 is the change flags for the stringResource call itself, not the flags
                // received by this lambda.
                String text = StringResources_androidKt.stringResource(2131951729, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the group opened in startSpanGroup after trace end, so groups and trace
                // events nest in the same order.
                composer.endReplaceGroup();
                return text;
            }
            case 2: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                // Uses the same resource as id 1 but a different group key, so both spans return
                // the same text while the composer tracks them as separate groups.
                int changed = startSpanGroup((Integer) third, builder, "$this$hyperlink", composer, 1805996264);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1805996264, changed, -1,
                            "com.galrotro.android.auth.view.ForgotPasswordComposables.ForgotPassword.<anonymous>.<anonymous>.<anonymous> (ForgotPasswordComposables.kt:111)");
                }
                String text = StringResources_androidKt.stringResource(2131951729, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 3: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = startSpanGroup((Integer) third, builder, "$this$hyperlink", composer, -665979576);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-665979576, changed, -1,
                            "com.galrotro.android.auth.view.LoginComposables.Login.<anonymous>.<anonymous>.<anonymous> (LoginComposables.kt:205)");
                }
                String text = StringResources_androidKt.stringResource(2131952238, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 4: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                // The receiver name "$this$color" only changes the message thrown for a null
                // builder; the lookup works as it does for the hyperlink ids.
                int changed = startSpanGroup((Integer) third, builder, "$this$color", composer, -1912287935);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1912287935, changed, -1,
                            "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:349)");
                }
                String text = StringResources_androidKt.stringResource(2131951905, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 5: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = startSpanGroup((Integer) third, builder, "$this$hyperlink", composer, -2061738209);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2061738209, changed, -1,
                            "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:350)");
                }
                String text = StringResources_androidKt.stringResource(2131953696, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 6: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = startSpanGroup((Integer) third, builder, "$this$color", composer, 1957717994);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1957717994, changed, -1,
                            "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:351)");
                }
                String text = StringResources_androidKt.stringResource(2131952698, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 7: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = startSpanGroup((Integer) third, builder, "$this$hyperlink", composer, 69925448);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(69925448, changed, -1,
                            "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:352)");
                }
                String text = StringResources_androidKt.stringResource(2131952839, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 8: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = startSpanGroup((Integer) third, builder, "$this$color", composer, 772642825);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(772642825, changed, -1,
                            "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:353)");
                }
                // No resource is read, but the group is still opened and closed so that this span
                // has the same group structure as the others.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // Returns a literal full stop instead of a localized string.
                return ".";
            }
            case 9: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = startSpanGroup((Integer) third, builder, "$this$color", composer, 90023394);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(90023394, changed, -1,
                            "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:320)");
                }
                String text = StringResources_androidKt.stringResource(2131951687, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 10: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = startSpanGroup((Integer) third, builder, "$this$hyperlink", composer, -59426880);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-59426880, changed, -1,
                            "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:323)");
                }
                String text = StringResources_androidKt.stringResource(2131951698, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 11: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = startSpanGroup((Integer) third, builder, "$this$hyperlink", composer, 347484769);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(347484769, changed, -1,
                            "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:332)");
                }
                String text = StringResources_androidKt.stringResource(2131953668, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 12: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = startSpanGroup((Integer) third, builder, "$this$color", composer, -2031439846);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2031439846, changed, -1,
                            "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:338)");
                }
                String text = StringResources_androidKt.stringResource(2131952252, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 13: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = startSpanGroup((Integer) third, builder, "$this$hyperlink", composer, -2110951560);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2110951560, changed, -1,
                            "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:339)");
                }
                String text = StringResources_androidKt.stringResource(2131952864, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 14: {
                // Callback that ignores its arguments.
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // Runs the body unless the flags equal 16 once masked with 0x11, that is, bit 4
                // set and the force bit 0 clear. For example, flags 16 give 16 and allow a skip,
                // flags 17 give 17 and run the body, and flags 0 give 0 and run the body.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1335963582, changed, -1,
                                "com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionSeatSetSelectionComposables.SeatSetSelection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:173)");
                    }
                    // Emits a Spacer whose modifier comes from ColumnScope.weight$default applied
                    // to the empty Modifier.
                    SpacerKt.Spacer(ColumnScope.weight$default(companion), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the composer decides not to execute, this keeps the content emitted
                    // last time and moves past this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(793865207, changed, -1,
                                "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons$BulkEventSelectionSeatSetSelectionComposablesKt.lambda$793865207.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:104)");
                    }
                    // With a null modifier the text takes the default modifier; the trailing
                    // integers are call flags and default masks passed through unchanged.
                    DesignSystemTextKt.DesignSystemText_Ai6VyTU(null,
                            StringResources_androidKt.stringResource(2131951886, 0, composer),
                            DesignSystemTypography.Style.Text1, DesignSystemTypography.Color.Tertiary, null, 0,
                            false, 0, null, composer, 3456, 497);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1370957330, changed, -1,
                                "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons$BulkEventSelectionSeatSetSelectionComposablesKt.lambda$1370957330.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:112)");
                    }
                    // In the trailing mask 13 (binary 1101), the set bits leave start, end and
                    // bottom at their defaults, so only the top padding is given, the small
                    // vertical spacing from the theme.
                    DesignSystemTextKt.DesignSystemText_Ai6VyTU(PaddingKt.padding_qDBjuR0$default(companion,
                            0.0F, DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingSmall,
                            0.0F, 0.0F, 13), StringResources_androidKt.stringResource(2131951888, 0, composer),
                            DesignSystemTypography.Style.Text1, DesignSystemTypography.Color.Warning, null, 0,
                            false, 0, null, composer, 3456, 496);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-176731410, changed, -1,
                                "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons$BulkEventSelectionSeatSetSelectionComposablesKt.lambda$-176731410.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:121)");
                    }
                    // Mask 1 leaves the horizontal padding at its default and applies the theme's
                    // medium vertical spacing above and below the divider.
                    DesignSystemDividerKt.DesignSystemDivider_WMci_g0(PaddingKt.padding_VpY3zN4$default(companion,
                            0.0F, DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingMedium,
                            1), 0.0F, 0.0F, composer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1045057369, changed, -1,
                                "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons$BulkEventSelectionSeatSetSelectionComposablesKt.lambda$1045057369.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:141)");
                    }
                    // Emits the same divider as id 18; only the trace key and label differ.
                    DesignSystemDividerKt.DesignSystemDivider_WMci_g0(PaddingKt.padding_VpY3zN4$default(companion,
                            0.0F, DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingMedium,
                            1), 0.0F, 0.0F, composer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(358017609, changed, -1,
                                "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons$BulkEventSelectionSeatSetSelectionComposablesKt.lambda$358017609.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:147)");
                    }
                    // The modifier is built before the Image call, so the full-width overlay
                    // background sits behind the painted image.
                    Modifier modifier = BackgroundKt.background_bw27NRU(SizeKt.fillMaxWidth(companion, 1.0F),
                            DesignSystemTheme.Companion.getColors(composer).backgroundOverlay,
                            RectangleShapeKt.RectangleShape);
                    // A null content description leaves the image without an accessibility label.
                    ImageKt.Image(PainterResources_androidKt.painterResource(2131231489, 0, composer), null,
                            modifier, null, null, 0.0F, null, composer, 48, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1945432384, changed, -1,
                                "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons$BulkEventSelectionSeatSetSelectionComposablesKt.lambda$-1945432384.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:156)");
                    }
                    // Heading-style text in the primary colour, padded vertically by the small
                    // spacing, with mask 1 leaving horizontal padding at its default.
                    DesignSystemTextKt.DesignSystemText_Ai6VyTU(PaddingKt.padding_VpY3zN4$default(companion, 0.0F,
                            DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingSmall, 1),
                            StringResources_androidKt.stringResource(2131951885, 0, composer),
                            DesignSystemTypography.Style.Heading2, DesignSystemTypography.Color.Primary, null, 0,
                            false, 0, null, composer, 3456, 496);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(506785665, changed, -1,
                                "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons$BulkEventSelectionSeatSetSelectionComposablesKt.lambda$506785665.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:166)");
                    }
                    // Same layout as id 16 but with the Text2 style and a different string.
                    DesignSystemTextKt.DesignSystemText_Ai6VyTU(null,
                            StringResources_androidKt.stringResource(2131951884, 0, composer),
                            DesignSystemTypography.Style.Text2, DesignSystemTypography.Color.Tertiary, null, 0,
                            false, 0, null, composer, 3456, 497);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                // Span text for a hyperlink in the sheet body, returned as the resource string
                // like the other span ids.
                int changed = startSpanGroup((Integer) third, builder, "$this$hyperlink", composer, -338953560);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-338953560, changed, -1,
                            "com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventSheetBodyComposables.Body.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleEventSheetBodyComposables.kt:217)");
                }
                String text = StringResources_androidKt.stringResource(2131951897, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 24: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                Intrinsics.checkNotNullParameter(builder, "$this$buildDesignSystemAnnotatedText");
                // When bits 1 and 2 are both clear, the builder's state is not yet known, so the
                // composer is asked whether it changed. It uses changed when bit 3 is clear and
                // changedInstance when bit 3 is set, then ORs in 4 if the builder changed or 2 if
                // it did not. For example, flags 16 with an unchanged builder become 18.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(builder) : composer.changedInstance(builder))
                            ? 4 : 2;
                }
                // Masks with 0x13 so that a skip needs the builder marked unchanged (2), bit 4 set
                // (16) and the force bit clear. Flags 18 give 18 and may skip, while 20 (builder
                // changed) gives 16 and runs the body.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2102192929, changed, -1,
                                "com.galrotro.android.bulkticketsale.view.ComposableSingletons$BulkTicketSaleEventSheetBodyComposablesKt.lambda$-2102192929.<anonymous> (BulkTicketSaleEventSheetBodyComposables.kt:333)");
                    }
                    // A new id-25 instance supplies the underlined text on every run. The shift
                    // moves this lambda's builder state bits 1 to 3 into bits 7 to 9 for
                    // underlined, so 18 becomes 0x480 masked to 0x080, then ORed with 0x200 to
                    // give 0x280.
                    builder.underlined_3J_VO9M(0L, new AboutFragmentLambda0(25), composer,
                            0x200 | changed << 6 & 0x380, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) first;
                Composer composer = (Composer) second;
                // Runs inside underlined, which supplies the builder under the receiver name
                // "$this$underlined".
                int changed = startSpanGroup((Integer) third, builder, "$this$underlined", composer, 2095064255);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2095064255, changed, -1,
                            "com.galrotro.android.bulkticketsale.view.ComposableSingletons$BulkTicketSaleEventSheetBodyComposablesKt.lambda$-2102192929.<anonymous>.<anonymous> (BulkTicketSaleEventSheetBodyComposables.kt:333)");
                }
                String text = StringResources_androidKt.stringResource(2131951896, 0, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            case 26: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(764093931, changed, -1,
                                "com.galrotro.android.bulkticketsale.view.ComposableSingletons$BulkTicketSaleResultsComposablesKt.lambda$764093931.<anonymous> (BulkTicketSaleResultsComposables.kt:72)");
                    }
                    // SectionHeader receives the resolved string and this composer, with 48 passed
                    // as its call flags.
                    resultsComposables.SectionHeader(StringResources_androidKt.stringResource(2131951795, 0, composer),
                            composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1832322708, changed, -1,
                                "com.galrotro.android.bulkticketsale.view.ComposableSingletons$BulkTicketSaleResultsComposablesKt.lambda$1832322708.<anonymous> (BulkTicketSaleResultsComposables.kt:80)");
                    }
                    // Divider with small vertical spacing; mask 1 leaves the horizontal padding at
                    // its default.
                    DesignSystemDividerKt.DesignSystemDivider_WMci_g0(PaddingKt.padding_VpY3zN4$default(companion,
                            0.0F, DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingSmall,
                            1), 0.0F, 0.0F, composer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1965909619, changed, -1,
                                "com.galrotro.android.bulkticketsale.view.ComposableSingletons$BulkTicketSaleResultsComposablesKt.lambda$1965909619.<anonymous> (BulkTicketSaleResultsComposables.kt:85)");
                    }
                    // Same shape as id 26 with a different header string and trace key.
                    resultsComposables.SectionHeader(StringResources_androidKt.stringResource(2131951825, 0, composer),
                            composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any classId outside 0 to 28, negative or larger, ends here and draws this divider.
            default: {
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2099496530, changed, -1,
                                "com.galrotro.android.bulkticketsale.view.ComposableSingletons$BulkTicketSaleResultsComposablesKt.lambda$2099496530.<anonymous> (BulkTicketSaleResultsComposables.kt:97)");
                    }
                    // Draws the same divider as id 27 under a different trace key.
                    DesignSystemDividerKt.DesignSystemDivider_WMci_g0(PaddingKt.padding_VpY3zN4$default(companion,
                            0.0F, DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingSmall,
                            1), 0.0F, 0.0F, composer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
