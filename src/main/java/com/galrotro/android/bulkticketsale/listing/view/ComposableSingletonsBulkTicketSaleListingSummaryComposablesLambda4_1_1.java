/*
 * Implements a three-argument lambda whose receiver is a DesignSystemSpan.Builder. invoke casts
 * its arguments, reads one string resource through the composer and returns that string, so the
 * caller receives the span's text as the lambda's result. It captures no state, so the single
 * INSTANCE serves every call.
 */
package com.galrotro.android.bulkticketsale.listing.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.galrotro.android.design.compose.component.text.DesignSystemSpan;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.DayOfWeek$$ExternalSyntheticOutline0;

// Supplies the underlined span text from a string resource.
final class ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda4_1_1 extends Lambda
        implements Function3 {
    public static final ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda4_1_1 INSTANCE = new ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda4_1_1();

    public ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda4_1_1() {
        super(3);
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changed) {
        DesignSystemSpan.Builder builder = (DesignSystemSpan.Builder) receiver;
        Composer composer = (Composer) composerObject;
        DayOfWeek$$ExternalSyntheticOutline0.m((Number) changed, builder, "$this$underlined", composer, -4705971);
        Function3 removeCurrentGroupInstance = ComposerKt.removeCurrentGroupInstance;
        String text = StringResources_androidKt.stringResource(2131951780, composer);
        // The replaceable group is closed only after the resource has been read, and then the text
        // is returned.
        composer.endReplaceableGroup();
        return text;
    }
}
