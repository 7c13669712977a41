/*
 * Keeps one ComposableLambdaImpl, built once at class initialization with key 1069297804 around id
 * 3 of PerformerScreenComposablesKt$$ExternalSyntheticLambda44, in a static final field.
 */
package com.galrotro.performer.view.fragment.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PerformerScreenComposablesKt {
    public static final ComposableLambdaImpl lambda$1069297804;

    static {
        PerformerScreenComposablesKt$$ExternalSyntheticLambda44 lambda = new PerformerScreenComposablesKt$$ExternalSyntheticLambda44((byte) 3);
        lambda$1069297804 = new ComposableLambdaImpl(1069297804, false, lambda);
    }
}
