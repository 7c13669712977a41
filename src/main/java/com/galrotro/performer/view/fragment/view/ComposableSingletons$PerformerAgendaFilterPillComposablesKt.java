/*
 * Keeps one shared ComposableLambdaImpl, created at class initialization with key -273046671
 * around id 6 of PerformerToolbarKt$$ExternalSyntheticLambda22.
 */
package com.galrotro.performer.view.fragment.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PerformerAgendaFilterPillComposablesKt {
    public static final ComposableLambdaImpl _lambda$_273046671;

    static {
        PerformerToolbarKt$$ExternalSyntheticLambda22 lambda = new PerformerToolbarKt$$ExternalSyntheticLambda22((byte) 6);
        _lambda$_273046671 = new ComposableLambdaImpl(-273046671, false, lambda);
    }
}
