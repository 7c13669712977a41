/*
 * Builds a single composable lambda once, when the class is first loaded, and exposes it through a
 * static final field so every use shares that instance.
 */
package com.galrotro.rally.view.legacy.widgets.directions.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.galrotro.mytickets.legacy.view.MyTicketsCompactPointerComposables$$ExternalSyntheticLambda7;

/** Holds the shared composable lambda instances of the directions-with-Lyft widget composables. */
public abstract class ComposableSingletons$DirectionsWithLyftWidgetComposablesKt {
    public static final ComposableLambdaImpl lambda$779503755;

    static {
        MyTicketsCompactPointerComposables$$ExternalSyntheticLambda7 lambda = new MyTicketsCompactPointerComposables$$ExternalSyntheticLambda7((byte) 7);
        // Wraps the lambda in a ComposableLambdaImpl whose key 779503755 matches the field name,
        // with tracking turned off.
        lambda$779503755 = new ComposableLambdaImpl(779503755, false, lambda);
    }
}
