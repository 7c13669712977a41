// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives share results from Snapchat; the stand-in ignores them. */
public final class SnapCreativeShareResultHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
