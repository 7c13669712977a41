/*
 * Do-nothing IterateSurveys whose sendEvent ignores both its fragment manager and event.
 */
package com.galrotro.android.iterate

import androidx.fragment.app.FragmentManager

internal object NoopIterateSurveys : IterateSurveys {
    override fun sendEvent(
        manager: FragmentManager,
        event: SurveyEvent,
    ) {
    }
}
