/*
 * Hosts the switch row inside a Compose-backed view. The view draws nothing until bind stores the
 * view model and listener and builds props from them. Because props is snapshot state, each bind
 * recomposes the row. A click reports the bound view model to the listener rather than flipping
 * the switch.
 */
package com.galrotro.android.event.ga.filters

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.compose.view.core.SgComposeView

class GAListingFilterSwitchView(context: Context) : SgComposeView(context) {

    private var props: GAListingFilterSwitchProps? by mutableStateOf(value = null)

    init {
        setContent {
            props?.let {
                GAListingFilterSwitchComposables.GAListingFilterSwitch(
                    props = it,
                    onClick = {
                        listener.gaListingFilterSwitchClicked(viewModel)
                    },
                )
            }
        }
    }

    private lateinit var viewModel: ViewModel

    private lateinit var listener: GAListingFiltersView

    /**
     * @param allowMore - if true shows a "Show More" link that displays the full text in a modal dialog
     */
    fun bind(viewModel: ViewModel, allowMore: Boolean, listener: GAListingFiltersView) {
        this.viewModel = viewModel
        this.listener = listener

        // Assigned after viewModel and listener, so the row can first appear and be clicked only
        // once both lateinit fields are set.
        props = GAListingFilterSwitchProps(
            title = viewModel.title,
            allowMore = allowMore,
            body = viewModel.body,
            isChecked = viewModel.isChecked,
        )
    }

    data class ViewModel(
        val isChecked: Boolean,
        val title: String,
        val body: String,
        val switchType: GAListingFiltersSwitchType,
    ) {
        /**
         * Sets body to an empty string, so a row built this way shows only the title and the
         * switch, with no link.
         */
        constructor(
            isChecked: Boolean,
            title: String,
            switchType: GAListingFiltersSwitchType,
        ) : this(
            isChecked = isChecked,
            title = title,
            body = "",
            switchType = switchType,
        )
    }
}
