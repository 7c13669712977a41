/*
 * Zero-argument callback that resumes the fragment's postponed enter transition when invoked.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class PostponedEnterTransitionCallback(
    private val fragment: EventTicketsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.runPostponedEnterTransition()
    }
}
