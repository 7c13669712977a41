/*
 * Forwards each survey event to the Iterate SDK by its key, along with the caller's fragment
 * manager.
 */
package com.galrotro.android.iterate

import androidx.fragment.app.FragmentManager
import com.iteratehq.iterate.Iterate

public class IterateSurveysImpl : IterateSurveys {
    override fun sendEvent(fragmentManager: FragmentManager, event: SurveyEvent) {
        Iterate.sendEvent(event.key, fragmentManager)
    }
}
