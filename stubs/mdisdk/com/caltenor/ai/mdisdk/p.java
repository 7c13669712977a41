// Stand-in for the one class of the fraud-signals SDK (com.caltenor.ai.mdisdk) that the tree's copy of the SDK lacks
// and no registry here serves: only the setup step the app calls.
package com.caltenor.ai.mdisdk;

public final class p {
    private p() {
    }

    /** The SDK's setup step before its init task starts; the tree's SDK code needs nothing prepared here. */
    public static void a() {
    }
}
