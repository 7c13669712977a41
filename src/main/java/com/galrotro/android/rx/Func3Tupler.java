/*
 * An RxJava Func3 that packs its three arguments, in order, into a new Tuple3 on each call.
 */
package com.galrotro.android.rx;

import com.galrotro.java.util.Tuple3;

import rx.functions.Func3;

public final class Func3Tupler<A, B, C> implements Func3<A, B, C, Tuple3<A, B, C>> {
    @Override
    public final Tuple3<A, B, C> call(A a, B b, C c) {
        return new Tuple3<>(a, b, c);
    }
}
