// Stand-in for the fraud-prevention SDK's (com.aldabex.mobile.fortersdk) classes that the tree's copy of the SDK lacks
// and no registry here serves: only what the app's start-up calls.
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.MutableListenable;

/** Holds the SDK's token, which listeners registered on a are told of. */
public final class A2 {
    private static final A2 INSTANCE = new A2();

    public final MutableListenable<String> a = new MutableListenable<>(null);

    private A2() {
    }

    public static A2 a() {
        return INSTANCE;
    }
}
