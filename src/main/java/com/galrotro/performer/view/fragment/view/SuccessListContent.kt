/*
 * Turns the events of a successful screen state into lazy list items, and runs as a function
 * applied to a LazyListScope. When events are available, it emits a nearby section followed by an
 * all-events section, each through AsyncPropsContent. Each section's lambda adds a header, then
 * either an empty-state message or one Event item per event. No items are added when no events
 * exist.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.galrotro.performer.presentation.props.AllEventsView
import com.galrotro.performer.presentation.props.EventsProps
import com.galrotro.performer.presentation.props.NearbyEventsView
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps

private class SuccessListContent(
    private val props: AsyncProps.Success<PerformerScreen>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (val eventsProps = props.data.events) {
            is EventsProps.EventsAvailable -> {
                // The nearby items are added before the all-events items, so this section appears
                // above the other in the list.
                AsyncPropsContent(
                    scope = scope,
                    props = eventsProps.nearbyEvents
                ) lazyScope@{ nearbyEventsView ->
                    this@lazyScope.item {
                        NearbyEventsHeader(props = nearbyEventsView)
                    }

                    when (nearbyEventsView) {
                        is NearbyEventsView.NoUpcomingEvents -> {
                            this@lazyScope.item { NoUpcomingEventsMessage() }
                        }

                        is NearbyEventsView.UpcomingEvents -> {
                            val list = nearbyEventsView.events.toList()
                            // Each event becomes its own lazy item, rendered by the Event
                            // composable.
                            this@lazyScope.items(list) { event ->
                                Event(event = event)
                            }
                        }
                    }
                }
                AsyncPropsContent(
                    scope = scope,
                    props = eventsProps.allEvents
                ) lazyScope@{ allEventsView ->
                    this@lazyScope.item { AllEventsHeader() }
                    // The header is emitted before both branches, so an empty section still shows
                    // its title above the message.
                    when (allEventsView) {
                        AllEventsView.NoUpcomingEvents -> {
                            this@lazyScope.item { NoAllEventsMessage() }
                        }

                        is AllEventsView.UpcomingEvents -> {
                            // These events come from the data property of the events holder, not
                            // from a direct collection.
                            val list = allEventsView.events.data
                            this@lazyScope.items(
                                list
                            ) { event -> Event(event = event) }
                        }
                    }
                }
            }

            EventsProps.NoEventsAvailable -> {
                // Nothing is shown when no events are available
            }

            EventsProps.BothSectionsFailedToLoad -> {
                throw NotImplementedError()
            }
        }
    }
}
