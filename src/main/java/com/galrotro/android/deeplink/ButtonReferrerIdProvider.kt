/*
 * Holds a ButtonKit that is looked up lazily from MParticleTracker by kit id, and reports to
 * CrashReporter when it is absent.
 */
package com.galrotro.android.deeplink

import com.mparticle.kits.ButtonKit
import com.galrotro.android.analytics.MParticleTracker
import com.galrotro.android.contract.CrashReporter

class ButtonReferrerIdProvider(
    private val mParticleTracker: MParticleTracker,
    private val crashReporter: CrashReporter
) {

    /**
     * Lazy runs once, so a null kit is reported once and then cached; later reads do not retry the
     * lookup.
     */
    private val buttonKit: ButtonKit? by lazy {
        val kit = mParticleTracker.getKitInstance(1022) as ButtonKit?
        if (kit == null) {
            crashReporter.failsafe(NullPointerException("ButtonKit was null when we needed it not to be"))
        }

        kit
    }
}
