// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate.model

sealed interface InteractionEventData

data class InteractionEventDisplayedData(
    val source: InteractionEventSource,
    val survey: Survey,
) : InteractionEventData

data class InteractionEventDismissData(
    val source: InteractionEventSource,
    val survey: Survey,
    val progress: Progress?,
) : InteractionEventData

data class InteractionEventSurveyCompleteData(
    val survey: Survey,
) : InteractionEventData

data class Survey(val id: String)

/** How many questions of a survey were answered. */
data class Progress(val completed: Int, val total: Int)
