/*
 * Draws the toolbar background from a screen, a fraction, a top padding in pixels, a bottom
 * padding in Dp and the composer's change flags. Both cases first merge the caller's flags with
 * composer.changed checks into dirty flags. They then either skip to the group end or draw between
 * optional trace calls. Case 0 chooses PerformerBackgroundAgenda or
 * PerformerBackgroundTraditional_DzVHIIc by the header's runtime type, while the default case
 * always uses the Traditional one.
 */
package com.galrotro.performer.view.fragment.view;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import com.google.protobuf.MessageSchema$$ExternalSyntheticOutline1;
import com.galrotro.performer.presentation.props.PerformerInfoProps;
import com.galrotro.performer.presentation.props.PerformerScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function7;

// Holds the bodies of two toolbar background lambdas; switching_field selects which one runs
public final class ComposableSingletonsPerformerToolbarKtExternalSyntheticLambda0 implements Function7 {
    /**
     * Set once by the constructor: 0 selects the first case of invoke, and any other value selects
     * the default case.
     */
    public final byte switching_field;

    public ComposableSingletonsPerformerToolbarKtExternalSyntheticLambda0(byte id) {
        this.switching_field = id;
    }

    @Override // kotlin.jvm.functions.Function7
    public final Object invoke(Object screenArg, Object fractionArg, Object topPaddingArg, Object bottomPaddingArg,
            Object modifierArg, Object composerArg, Object changedArg) {
        switch (this.switching_field) {
            case 0: {
                PerformerScreen screen = (PerformerScreen) screenArg;
                Dp bottomPadding = (Dp) bottomPaddingArg;
                GapComposer composer = (GapComposer) composerArg;
                float bottomPaddingValue = bottomPadding.value;
                float fraction = (Float) fractionArg;
                int topPaddingPx = (Integer) topPaddingArg;
                int changed = (Integer) changedArg;
                // Throws NullPointerException when screen is null, before any composer call.
                screen.getClass();
                // Compose change flags for each parameter
                int dirty;
                // Mask 6 covers screen's two flag bits. If the caller set neither,
                // composer.changed adds 4 when screen changed and 2 when it did not.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(screen) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Each later parameter uses the next three-bit slot: fraction at 0x30, the top
                // padding in pixels at 0x180, the bottom padding's float at 0xc00, and
                // Modifier.Companion at 0x6000.
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(fraction) ? 32 : 16;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= composer.changed(topPaddingPx) ? 256 : 128;
                }
                if ((changed & 0xc00) == 0) {
                    dirty |= composer.changed(bottomPaddingValue) ? 2048 : 1024;
                }
                if ((changed & 0x6000) == 0) {
                    dirty |= composer.changed(Modifier.Companion.$$INSTANCE) ? 16384 : 8192;
                }
                // 74898 is 2+16+128+1024+8192+65536. If all five slots report unchanged and the
                // caller set 65536, the masked flags equal it and the comparison is false. A false
                // result from shouldExecute leads to skipToGroupEnd.
                if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.ComposableSingletons$PerformerToolbarKt.lambda$1648923095.<anonymous> (PerformerToolbar.kt:120)");
                    }
                    PerformerInfoProps.Header header = screen.performerInfo.header;
                    if (header instanceof PerformerInfoProps.Header.Agenda) {
                        // Each header type gets its own replace-group key and its own
                        // composer.end(false), so switching the type replaces the group's
                        // contents.
                        composer.startReplaceGroup(1527160233);
                        // Only the top and bottom padding are given. The top padding is converted
                        // with LocalDensity, so 96 px at density 2 gives 48 dp.
                        PaddingValuesImpl padding = PaddingKt.PaddingValues_a9UjIt4$default(0.0F,
                                ((Density) composer.consume(CompositionLocalsKt.LocalDensity))
                                .toDp_u2uoSUM_2(topPaddingPx), 0.0F, bottomPaddingValue, 5);
                        // The flags keep fraction's slot and move the modifier slot down by one:
                        // 0x4000 becomes 0x800.
                        PerformerToolbarKt.PerformerBackgroundAgenda((PerformerInfoProps.Header.Agenda) header,
                                fraction, padding, composer, dirty & 0x70 | dirty >> 3 & 0x1c00);
                        composer.end(false);
                    } else {
                        // Any header other than Agenda or Traditional throws whatever
                        // MessageSchema$$ExternalSyntheticOutline1.m returns.
                        if (!(header instanceof PerformerInfoProps.Header.Traditional)) {
                            throw MessageSchema$$ExternalSyntheticOutline1.m(composer, -227834043, false);
                        }
                        composer.startReplaceGroup(1527742630);
                        // The bottom padding's flags shift from 0xc00 to 0x70 and fraction's from
                        // 0x70 to 0x380, matching their second and third argument positions.
                        PerformerToolbarKt.PerformerBackgroundTraditional_DzVHIIc((PerformerInfoProps.Header.Traditional) header,
                                bottomPaddingValue, fraction, null, composer, dirty >> 6 & 0x70 | dirty << 3 & 0x380, 8);
                        composer.end(false);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PerformerScreen screen = (PerformerScreen) screenArg;
                GapComposer composer = (GapComposer) composerArg;
                float fraction = (Float) fractionArg;
                int changed = (Integer) changedArg;
                screen.getClass();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(screen) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(fraction) ? 32 : 16;
                }
                // Only screen, fraction and Modifier.Companion get slots here, so the 0x180 and
                // 0xc00 bits stay as the caller passed them.
                int modifierFlags = changed & 0x6000;
                Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
                if (modifierFlags == 0) {
                    dirty |= composer.changed(companion) ? 16384 : 8192;
                }
                // 73746 is 2+16+8192+65536, the all-unchanged pattern for just these slots.
                if (composer.shouldExecute(dirty & 1, (0x12013 & dirty) != 73746)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.ComposableSingletons$PerformerToolbarKt.lambda$-179911394.<anonymous> (PerformerToolbar.kt:849)");
                    }
                    // Any header that is not Traditional fails this cast with ClassCastException.
                    // The constant 0.0F gets the fixed flags 0x30, and the default mask is 0.
                    PerformerToolbarKt.PerformerBackgroundTraditional_DzVHIIc((PerformerInfoProps.Header.Traditional) screen.performerInfo.header,
                            0.0F, fraction, companion, composer, dirty << 3 & 0x380 | 0x30 | dirty >> 3 & 0x1c00, 0);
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
