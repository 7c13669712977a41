/*
 * Forwards each click to the function it was built with. The classId check has two branches that
 * make the same call, so any classId gives the same result.
 */
package com.galrotro.android.event.presales

import android.view.View

class RemediationContinueClickListener(
    classId: Int,
    function: (View) -> Unit,
) : View.OnClickListener {
    private val classId = classId
    private val function = function

    // 0 is the continue-with-code button, anything else the continue-without-code button
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                function.invoke(view)
            }
            else -> {
                function.invoke(view)
            }
        }
    }
}
