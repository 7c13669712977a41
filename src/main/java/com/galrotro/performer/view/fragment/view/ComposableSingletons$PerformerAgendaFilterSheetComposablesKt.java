/*
 * Stores one ComposableLambdaImpl, key 2031981737, wrapping id 4 of
 * PerformerEventListComposablesKt$$ExternalSyntheticLambda1, built once at class initialization.
 * The same static block also runs the constructors for id 1 of
 * PerformerScreenComposablesKt$$ExternalSyntheticLambda44 and its wrapper.
 */
package com.galrotro.performer.view.fragment.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PerformerAgendaFilterSheetComposablesKt {
    public static final ComposableLambdaImpl lambda$2031981737;

    static {
        PerformerEventListComposablesKt$$ExternalSyntheticLambda1 lambda = new PerformerEventListComposablesKt$$ExternalSyntheticLambda1((byte) 4);
        lambda$2031981737 = new ComposableLambdaImpl(2031981737, false, lambda);
        // Created but not kept
        PerformerScreenComposablesKt$$ExternalSyntheticLambda44 lambda1 = new PerformerScreenComposablesKt$$ExternalSyntheticLambda44((byte) 1);
        new ComposableLambdaImpl(1808977968, false, lambda1);
    }
}
