/*
 * Constructs six ComposableLambdaImpl objects during class initialization, and two of them reach
 * static final fields. Two wrap ComposableSingletonsPerformerToolbarKtExternalSyntheticLambda0,
 * whose id picks the background it draws. The other four wrap
 * PerformerToolbarKt$$ExternalSyntheticLambda22 with ids 2, 3, 7 and 1.
 */
package com.galrotro.performer.view.fragment.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PerformerToolbarKt {
    public static final ComposableLambdaImpl lambda$1648923095;
    public static final ComposableLambdaImpl lambda$1465572799;

    static {
        ComposableSingletonsPerformerToolbarKtExternalSyntheticLambda0 lambda = new ComposableSingletonsPerformerToolbarKtExternalSyntheticLambda0((byte) 0);
        // Id 0 runs case 0 of that class, which picks the Agenda or Traditional background from
        // the screen's header; its trace label names this same key.
        lambda$1648923095 = new ComposableLambdaImpl(1648923095, false, lambda);
        PerformerToolbarKt$$ExternalSyntheticLambda22 lambda1 = new PerformerToolbarKt$$ExternalSyntheticLambda22((byte) 2);
        lambda$1465572799 = new ComposableLambdaImpl(1465572799, false, lambda1);
        // Created but not kept
        ComposableSingletonsPerformerToolbarKtExternalSyntheticLambda0 lambda2 = new ComposableSingletonsPerformerToolbarKtExternalSyntheticLambda0((byte) 1);
        // Id 1 reaches the default case, which always draws the Traditional background with zero
        // bottom padding.
        new ComposableLambdaImpl(-179911394, false, lambda2);
        PerformerToolbarKt$$ExternalSyntheticLambda22 lambda3 = new PerformerToolbarKt$$ExternalSyntheticLambda22((byte) 3);
        new ComposableLambdaImpl(1381989496, false, lambda3);
        PerformerToolbarKt$$ExternalSyntheticLambda22 lambda4 = new PerformerToolbarKt$$ExternalSyntheticLambda22((byte) 7);
        new ComposableLambdaImpl(-880871581, false, lambda4);
        PerformerToolbarKt$$ExternalSyntheticLambda22 lambda5 = new PerformerToolbarKt$$ExternalSyntheticLambda22((byte) 1);
        new ComposableLambdaImpl(-1389215178, false, lambda5);
    }
}
