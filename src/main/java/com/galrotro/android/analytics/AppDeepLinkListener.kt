/*
 * A deep-link listener that holds an action tracker and an mParticle deeplink registry and adds no
 * members of its own.
 */
package com.galrotro.android.analytics

import com.galrotro.android.tracker.DeepLinkListener
import com.galrotro.java.tracker.ActionTracker

class AppDeepLinkListener(
    val actionTracker: ActionTracker,
    val mParticleDeeplinkRegistry: MParticleDeeplinkRegistry
) : DeepLinkListener {
}
