/*
 * Declares the single operation for sending a survey event through a FragmentManager.
 */
package com.galrotro.android.iterate

import androidx.fragment.app.FragmentManager

interface IterateSurveys {
    /**
     * Sends a survey event.
     */
    fun sendEvent(
        fragmentManager: FragmentManager,
        event: SurveyEvent
    )
}
