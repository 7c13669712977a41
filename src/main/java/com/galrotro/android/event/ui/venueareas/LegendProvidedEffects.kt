/*
 * Connects Compose-side inputs to the legend presentation's effects. The two observe effects
 * launch a Main-thread collector for one flow each and turn every value into a Message through
 * dispatch. selectionChanged sends the area id outward to the host callback and dispatches
 * nothing.
 */
package com.galrotro.android.event.ui.venueareas

import androidx.compose.runtime.State
import com.galrotro.android.venueareas.presentation.legend.Message
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendProvidedEffects
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class LegendProvidedEffects(
    private val currentOnSelectionChanged: State<(Long?) -> Unit>,
    private val selectedAreaIds: Flow<Long?>,
    private val listingSections: Flow<ImmutableSet<String>>,
) : VenueAreaLegendProvidedEffects {
    override fun observeListingSections(): suspend CoroutineScope.(dispatch: (Message) -> Unit) -> Any? = { dispatch ->
        launch(Dispatchers.Main) {
            // Collection runs until the launched job is cancelled with its scope, and each emitted
            // set is dispatched, including repeats.
            listingSections.collect {
                dispatch(Message.ListingSectionsObserved(it))
            }
        }
    }

    override fun observeSelection(): suspend CoroutineScope.(dispatch: (Message) -> Unit) -> Any? = { dispatch ->
        launch(Dispatchers.Main) {
            selectedAreaIds.collect {
                dispatch(Message.SelectionObserved(it))
            }
        }
    }

    /**
     * Reading State.value when the effect runs picks up a callback that was replaced after
     * binding, for example a null area id passed straight through.
     */
    override fun selectionChanged(areaId: Long?): suspend CoroutineScope.(dispatch: (Message) -> Unit) -> Any? =
        {
            launch(Dispatchers.Main) {
                currentOnSelectionChanged.value(areaId)
            }
        }
}
