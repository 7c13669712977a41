/*
 * Turns a dismissed CSAT survey into a tracked analytics action. The dismiss action is cast to
 * AnalyticsActionTrackerImpl to reach its tracker. A property map holding the schema version, the
 * survey id and any question counts that are present is then tracked under the csat:survey:dismiss
 * name.
 */
package com.galrotro.android.iterate.analytics

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.OnCsatSurveyDismissAction
import com.galrotro.java.tracker.OnCsatSurveyShowAction
import com.galrotro.java.tracker.OnCsatSurveySubmitAction

/**
 * Listens for CSAT survey lifecycle events and tracks them as analytics actions.
 */
public class CsatSurveyAnalyticsListener(
    internal val onCsatSurveyShowAction: OnCsatSurveyShowAction,
    private val onCsatSurveyDismissAction: OnCsatSurveyDismissAction,
    internal val onCsatSurveySubmitAction: OnCsatSurveySubmitAction,
) {
    fun onSurveyDismissed(
        surveyId: String,
        questionsCompleted: Int?,
        questionsTotal: Int?,
    ) {
        val completed = questionsCompleted?.toLong()
        val total = questionsTotal?.toLong()
        // The injected dismiss action must be an AnalyticsActionTrackerImpl; any other
        // implementation makes this cast throw ClassCastException before anything is tracked.
        val actionTracker: ActionTracker = (onCsatSurveyDismissAction as AnalyticsActionTrackerImpl).actionTracker
        // Optional counts are left out of the properties when absent
        val properties = arrayOf(
            "schema_version" to "1.0.0",
            "survey_id" to surveyId,
            completed?.let { "questions_completed" to it.toString() },
            total?.let { "questions_total" to it.toString() },
        ).filterNotNull().toMap()
        // Example: survey "s1" with 2 completed and a null total tracks schema_version, survey_id
        // and questions_completed="2", with no questions_total.
        actionTracker.track(ArbitraryTrackerAction(properties, "csat:survey:dismiss"))
    }
}
