/*
 * Builds two ComposableLambdaImpl objects once, when the class initializes, and shares them
 * through static final fields. Both wrap
 * PerformerEventListComposablesKt$$ExternalSyntheticLambda1, with ids 2 and 3, each under the key
 * its field name shows.
 */
package com.galrotro.performer.view.fragment.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PerformerAgendaEventRowComposablesKt {
    public static final ComposableLambdaImpl _lambda$_62591524;
    public static final ComposableLambdaImpl lambda$639343069;

    static {
        PerformerEventListComposablesKt$$ExternalSyntheticLambda1 lambda = new PerformerEventListComposablesKt$$ExternalSyntheticLambda1((byte) 2);
        _lambda$_62591524 = new ComposableLambdaImpl(-62591524, false, lambda);
        PerformerEventListComposablesKt$$ExternalSyntheticLambda1 lambda1 = new PerformerEventListComposablesKt$$ExternalSyntheticLambda1((byte) 3);
        lambda$639343069 = new ComposableLambdaImpl(639343069, false, lambda1);
    }
}
