/*
 * invoke either skips when nothing has changed or builds a box layout node by hand. It opens
 * groups, reads density, layout direction and view configuration from composition locals, creates
 * or reuses the node and writes those values to it. It then calls SummaryScreen with error props
 * whose callbacks are all empty singletons. The lambda captures nothing, so INSTANCE is shared.
 */
package com.galrotro.android.bulkticketsale.listing.view;

import androidx.compose.animation.Scale$$ExternalSyntheticOutline0;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkErrorProps;
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Summary screen in the retriable network error state, inside a white box.
final class ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8 extends Lambda implements Function2 {
    public static final ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8 INSTANCE = new ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8();

    public ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8() {
        super(2);
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the changed flags match the tested pattern and the composer can skip, the group is
        // skipped and the earlier output stays.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 removeCurrentGroupInstance = ComposerKt.removeCurrentGroupInstance;
            // Fills the box with Color.White in a RectangleShape, giving the background square
            // corners.
            Modifier modifier = BackgroundKt.background_bw27NRU(Modifier.Companion.$$INSTANCE, Color.White,
                    RectangleShapeKt.RectangleShape);
            composer.startReplaceableGroup(733328855);
            // Children sit at the top start, and propagateMinConstraints is false, so the box's
            // minimum size is not forced onto its content.
            MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.TopStart, false, composer);
            composer.startReplaceableGroup(-1323940314);
            // These locals are written onto the node below.
            Density density = (Density) composer.consume(CompositionLocalsKt.LocalDensity);
            LayoutDirection direction = (LayoutDirection) composer.consume(CompositionLocalsKt.LocalLayoutDirection);
            ViewConfiguration configuration = (ViewConfiguration) composer.consume(CompositionLocalsKt.LocalViewConfiguration);
            Function0 function = ComposeUiNode.Companion.Constructor;
            ComposableLambdaImpl impl = LayoutKt.materializerOf(modifier);
            // A node is emitted only when the applier is an Applier; otherwise invalidApplier is
            // called and composition stops here.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is built with the ComposeUiNode constructor; on
            // recomposition the node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(function);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy);
            Updater.set_impl(composer, density, ComposeUiNode.Companion.SetDensity);
            Updater.set_impl(composer, direction, ComposeUiNode.Companion.SetLayoutDirection);
            // The view configuration and the materializer of the white background modifier are
            // handed on here, before the content.
            Scale$$ExternalSyntheticOutline0.m(0, impl,
                    Scale$$ExternalSyntheticOutline0.m(composer, configuration,
                    ComposeUiNode.Companion.SetViewConfiguration, composer), composer, 2058660585);
            // SummaryScreen receives Error props wrapping a network retriable error whose retry
            // does nothing, and its three other callbacks are also empty, so no interaction has
            // any effect.
            BulkTicketSaleListingSummaryComposables.INSTANCE.SummaryScreen(new SummaryScreenProps.Error(new BulkErrorProps.Retriable.Network(ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8_1_1_1.INSTANCE)),
                    ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8_1_1_2.INSTANCE,
                    ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8_1_1_3.INSTANCE,
                    ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8_1_1_4.INSTANCE, composer,
                    28088);
            Fragment$5$$ExternalSyntheticOutline0.m(composer);
        }
        return Unit.INSTANCE;
    }
}
