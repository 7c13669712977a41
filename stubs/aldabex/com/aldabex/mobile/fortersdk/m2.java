// Stand-in for the fraud-prevention SDK's (com.aldabex.mobile.fortersdk) classes that the tree's copy of the SDK lacks
// and no registry here serves: only what the app's start-up calls.
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.fortersdk.models.TrackType;

/** A tracked event: its type, an optional value and the SDK's flags. */
public final class m2 {
    public final TrackType a;
    public final String b;
    public final int c;

    public m2(TrackType type, String value, int flags) {
        this.a = type;
        this.b = value;
        this.c = flags;
    }
}
