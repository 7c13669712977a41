/*
 * Contract for dismissing a day-of-event prompt by its id.
 */
package com.galrotro.android.dayofevent.compat

interface DayOfEventCompatPromptClient {
    fun dismiss(promptId: String)
}
