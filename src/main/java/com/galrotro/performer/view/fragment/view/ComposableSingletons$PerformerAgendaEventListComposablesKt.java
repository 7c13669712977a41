/*
 * Builds three ComposableLambdaImpl objects once, during class initialization, and keeps them in
 * static final fields so every use shares them. The lambdas they wrap are ids 4 and 5 of
 * PerformerToolbarKt$$ExternalSyntheticLambda22 and id 1 of
 * PerformerEventListComposablesKt$$ExternalSyntheticLambda1. Each one uses the integer key shown
 * in its field name.
 */
package com.galrotro.performer.view.fragment.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PerformerAgendaEventListComposablesKt {
    public static final ComposableLambdaImpl lambda$86740851;
    public static final ComposableLambdaImpl _lambda$_914315020;
    public static final ComposableLambdaImpl lambda$1194389470;

    static {
        PerformerToolbarKt$$ExternalSyntheticLambda22 lambda = new PerformerToolbarKt$$ExternalSyntheticLambda22((byte) 4);
        lambda$86740851 = new ComposableLambdaImpl(86740851, false, lambda);
        PerformerToolbarKt$$ExternalSyntheticLambda22 lambda1 = new PerformerToolbarKt$$ExternalSyntheticLambda22((byte) 5);
        _lambda$_914315020 = new ComposableLambdaImpl(-914315020, false, lambda1);
        PerformerEventListComposablesKt$$ExternalSyntheticLambda1 lambda2 = new PerformerEventListComposablesKt$$ExternalSyntheticLambda1((byte) 1);
        lambda$1194389470 = new ComposableLambdaImpl(1194389470, false, lambda2);
    }
}
