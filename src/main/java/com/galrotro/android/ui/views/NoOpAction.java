/*
 * Shared singleton Action1 whose call ignores its argument, for places that need a callback with
 * no effect.
 */
package com.galrotro.android.ui.views;

import rx.functions.Action1;

public final class NoOpAction implements Action1 {
    private static final NoOpAction instance = new NoOpAction();

    private NoOpAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
    }
}
