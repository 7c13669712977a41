/*
 * Singleton Func1 predicate that returns Boolean true for strings that are neither null nor empty,
 * via PerformerHeaderView.isNotEmpty; a non-String argument fails the cast.
 */
package com.galrotro.android.ui.views;

import rx.functions.Func1;

public final class NonEmptyStringFilter implements Func1 {
    private static final NonEmptyStringFilter instance = new NonEmptyStringFilter();

    private NonEmptyStringFilter() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return PerformerHeaderView.isNotEmpty((String) obj);
    }
}
