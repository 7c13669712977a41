/*
 * Forwards a dismissal to the verifiedPerformerProps of the PerformerScreen captured at
 * construction.
 */
package com.galrotro.performer.view.fragment.view

import com.galrotro.performer.presentation.props.PerformerScreen

internal class VerifiedPerformerDismissAction(private val successData: PerformerScreen) {
    suspend operator fun invoke() {
        successData.verifiedPerformerProps.dismissed()
    }
}
