/*
 * Builds two shared ComposableLambdaImpl objects once, at class initialization. Key 1909179096
 * wraps id 2 of PerformerScreenComposablesKt$$ExternalSyntheticLambda44, and key -885258320 wraps
 * id 5 of PerformerEventListComposablesKt$$ExternalSyntheticLambda1.
 */
package com.galrotro.performer.view.fragment.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PerformerEventRowComposablesKt {
    public static final ComposableLambdaImpl lambda$1909179096;
    public static final ComposableLambdaImpl _lambda$_885258320;

    static {
        PerformerScreenComposablesKt$$ExternalSyntheticLambda44 lambda = new PerformerScreenComposablesKt$$ExternalSyntheticLambda44((byte) 2);
        lambda$1909179096 = new ComposableLambdaImpl(1909179096, false, lambda);
        PerformerEventListComposablesKt$$ExternalSyntheticLambda1 lambda1 = new PerformerEventListComposablesKt$$ExternalSyntheticLambda1((byte) 5);
        _lambda$_885258320 = new ComposableLambdaImpl(-885258320, false, lambda1);
    }
}
