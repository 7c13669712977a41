/*
 * Supplies the no-tickets state view for a MultiStateView as a Compose view showing
 * NoTicketsScreen, whose browse action goes to the primary performer. The performer name is held
 * in Compose state and refreshed from the event before each showing, so a view built once still
 * shows the current name.
 */
package com.galrotro.android.ui.activities

import android.content.Context
import android.view.View
import androidx.compose.runtime.mutableStateOf
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.event.getExpiredEventPerformerName

internal class NoTicketsStateViewProvider(
    val activity: GAEventActivity,
) : MultiStateView.StateViewProvider<View> {
    /**
     * Null until onBeforeViewShown first sets it.
     */
    private val performerName = mutableStateOf<String?>(null)

    override fun onBeforeViewShown(
        state: Int,
        view: View?,
    ) {
        performerName.value = activity.event.getExpiredEventPerformerName()
    }

    override fun onCreateStateView(
        context: Context,
        parent: MultiStateView,
        state: Int,
    ): View {
        return SgComposeView(context).apply {
            // Reading performerName.value inside the content makes Compose recompose
            // NoTicketsScreen whenever onBeforeViewShown changes it.
            setContent(null) {
                NoTicketsScreen(
                    performerName = performerName.value,
                    onBrowseOtherEvents = NavigateToPerformerAction(this@NoTicketsStateViewProvider),
                )
            }
        }
    }
}
