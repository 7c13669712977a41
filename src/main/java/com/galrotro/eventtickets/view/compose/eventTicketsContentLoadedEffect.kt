/*
 * Builds the root item list for loaded event tickets and publishes it into Compose state. The
 * suspend extension runs the builder inside withContext on a separate dispatcher, passing in the
 * view model, props and legacy callbacks. It then assigns the result after that block returns, so
 * readers of rootItemsProps only ever see a finished list.
 */
package com.galrotro.eventtickets.view.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.legacy.EventTicketsListener
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.eventTicketsContentLoadedEffect(
    legacyViewModel: EventTicketsViewModel,
    eventTitle: String,
    isScrolledState: Boolean,
    props: EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps,
    context: Context,
    legacyOnGenericListRowItemTrackClick: (GenericContentContext, Int) -> Unit,
    legacyListener: EventTicketsListener,
    rootItemsProps: MutableState<PersistentList<Any>>,
) {
    val updatedRootItemsProps = withContext(NoParallelismComputationDispatcher()) {
        updatedRootItemsProps(
            legacyViewModel,
            eventTitle,
            isScrolledState,
            props,
            context,
            legacyOnGenericListRowItemTrackClick,
            legacyListener
        )
    }

    // This runs after withContext resumes in the caller's context and replaces the whole list in
    // one write. If the coroutine is cancelled during the build, the previous value stays.
    rootItemsProps.value = updatedRootItemsProps
}
