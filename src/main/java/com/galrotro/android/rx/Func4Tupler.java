/*
 * An RxJava Func4 that packs its four arguments, in order, into a new arrow Tuple4 on each call.
 */
package com.galrotro.android.rx;

import arrow.core.Tuple4;

import rx.functions.Func4;

public final class Func4Tupler<A, B, C, D> implements Func4<A, B, C, D, Tuple4<A, B, C, D>> {
    @Override
    public final Tuple4<A, B, C, D> call(A a, B b, C c, D d) {
        return new Tuple4<>(a, b, c, d);
    }
}
