// Stand-in for the fraud-prevention SDK's (com.aldabex.mobile.fortersdk) classes that the tree's copy of the SDK lacks
// and no registry here serves: only what the app's start-up calls.
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.FTRBackgroundScopeKt;

import kotlinx.coroutines.CoroutineScope;

/** The SDK's background coroutine scope. */
public final class y2 {
    public static final CoroutineScope d = FTRBackgroundScopeKt.getBackgroundCoroutineScope();

    private y2() {
    }
}
