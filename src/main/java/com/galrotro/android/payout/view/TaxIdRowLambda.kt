/*
 * Renders the tax id row from the personal information composables with this section's props. It
 * also passes a bring-into-view requester, which lets code holding the same requester scroll the
 * row into view.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import com.galrotro.android.payout.presentation.props.InputSectionProps

private class TaxIdRowLambda(
    private val composables: PersonalInformationComposables,
    private val information: InputSectionProps.PersonalInformation,
    private val requester: BringIntoViewRequester,
) {
    @Composable
    operator fun invoke() {
        composables.TaxIdRow(
            information = information,
            bringJitterAttentionIntoViewRequester = requester
        )
    }
}
