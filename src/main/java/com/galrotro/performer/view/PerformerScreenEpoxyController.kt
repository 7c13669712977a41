/*
 * Builds the performer screen's Epoxy model list from the screen props and the events props, in a
 * fixed top-to-bottom order: a zero-height spacer, a header area, the nearby-events section, a
 * divider or callout, then the all-events section. Callouts are created once per build into a
 * mutable queue and handed out front-first. The header takes the first callout only when nearby
 * events loaded successfully, and later slots take the rest until the queue is empty. Each section
 * switches on its AsyncProps state to emit loading rows, a retryable placeholder, or real event
 * rows keyed by section and index.
 */
package com.galrotro.performer.view

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.epoxy.NoDuplicateTyped2EpoxyController
import com.galrotro.android.epoxy.component.MarginsEpoxyComponent
import com.galrotro.android.epoxy.component.PaddingEpoxyComponent
import com.galrotro.android.ui.list.ListSectionFooterView
import com.galrotro.android.ui.list.ListSectionFooterViewModel_
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.KeylineView
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.domain.view.extensions.decodeToVerboseMessage
import com.galrotro.domain.view.extensions.getDisplayLocation
import com.galrotro.performer.presentation.props.AllEventsView
import com.galrotro.performer.presentation.props.EventsProps
import com.galrotro.performer.presentation.props.NearbyEventsView
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.RetriableProps

/**
 * Typed controller whose builds take both the screen props and the available events. The
 * swallowed-exception handler goes straight to the base controller and is not used in this class.
 */
@StabilityInferred(parameters = 0)
public class PerformerScreenEpoxyController(
    override val context: Context,
    swallowedExceptionHandler: (context: Context, exception: RuntimeException, isFatal: Boolean) -> Unit,
) : NoDuplicateTyped2EpoxyController<PerformerScreen, EventsProps.EventsAvailable>(
  context = context,
  swallowedExceptionHandler = swallowedExceptionHandler,
) {

  /**
   * These pixel sizes are read once, when the controller is created, and every build reuses them.
   */
  private val contentItemHorizontalInset = context.resources.getDimensionPixelSize(2131165908)
  private val contentItemVerticalInset = context.resources.getDimensionPixelSize(2131165909)
  private val contentSectionSpacing = context.resources.getDimensionPixelSize(2131165910)
  /**
   * Only used as the top margin of the nearby failure placeholder, when that placeholder is merged
   * with its header.
   */
  private val mergedHeaderMarginAdjustment = context.resources.getDimensionPixelSize(2131165914)

  /**
   * Order matters here: callouts are popped from the shared queue by the header first, then the
   * between-sections slot, then the all-events groups. Moving a call changes which callout lands
   * where.
   */
  override fun buildModels(
      performerScreenProps: PerformerScreen,
      events: EventsProps.EventsAvailable,
  ) {
    // One factory serves every helper that adds a faded keyline during this build.
    val keylineFactory = KeylineView.Factory()

    val performer = performerScreenProps.performerInfo.performer

    // The queue is built before any section so that all helpers consume from the same list and no
    // callout is shown twice.
    val calloutsQueue = getCalloutsQueue(events)

    // A zero-height spacer with a fixed id always heads the list, whatever state the sections are
    // in.
    add(SpaceEpoxyModel_().apply {
      id("first")
      height(0)
    })

    completePerformerHeader(
        calloutsQueue,
        keylineFactory,
        events,
    )

    completeNearbyEventsSection(
        events,
        performer,
    )

    // With three or more upcoming nearby events, the next callout (with its own keylines)
    // separates the sections. Otherwise a spaced keyline does. If the queue is already empty on
    // the first path, displayNextCallout adds nothing.
    if (countDisplayableNearbyEvents(events) >= 3) {
      displayNextCallout(calloutsQueue, keylineFactory, "nearby-events")
    } else {
      add(keylineFactory.newFadedKeyline().apply {
        components.add(MarginsEpoxyComponent(MarginsEpoxyComponent.Configuration().apply {
          marginTopPx = contentSectionSpacing
          marginBottomPx = contentSectionSpacing
        }))
      })
    }

    completeAllEventsSection(
        calloutsQueue,
        keylineFactory,
        events,
        performer,
    )
  }

  /**
   * Builds a callout keyed "callout-<id>" with zero vertical padding. Callers later add their own
   * padding component and re-key it by where it is placed.
   */
  private fun callout(
      id: String,
      @StringRes message: Int,
      @DrawableRes icon: Int,
      listener: PerformerCalloutView.Listener,
  ): PerformerCalloutViewModel_ {
    val calloutModel = PerformerCalloutViewModel_()
    calloutModel.id("callout-$id")
    calloutModel.text(message)
    calloutModel.icon(icon)
    calloutModel.components.add(PaddingEpoxyComponent(PaddingEpoxyComponent.Configuration().apply {
      paddingTopPx = 0
      paddingBottomPx = 0
    }))
    calloutModel.listener(listener)
    return calloutModel
  }

  /**
   * Header and body both switch on the same nearbyEvents state, so they always describe the same
   * load result.
   */
  private fun completeNearbyEventsSection(
      events: EventsProps.EventsAvailable,
      performer: Performer,
  ) {
    // When set, the section header and its placeholder body are drawn as one block
    var mergeSectionHeaderAndBody = false

    add(PerformerSectionHeaderViewModel_().apply {
      id("nearby-events-section-header")

      model(
          when (val nearbyEvents = events.nearbyEvents) {
            AsyncProps.Loading -> {
              PerformerSectionHeaderView.Model.Loading
            }
            is AsyncProps.Failure -> {
              // A failure always merges the header with the retry placeholder below it.
              mergeSectionHeaderAndBody = true
              PerformerSectionHeaderView.Model.Data(
                  getNearbyEventsFailureHeaderTitle(performer)
              )
            }
            is AsyncProps.Success -> {
              // A success merges only when there are no upcoming events, since only then a
              // placeholder body follows.
              mergeSectionHeaderAndBody = nearbyEvents.data is NearbyEventsView.NoUpcomingEvents
              PerformerSectionHeaderView.Model.Data(
                  getNearbyEventsSuccessHeaderTitle(performer, nearbyEvents)
              )
            }
          }
      )

      // The margin component is added in every case, but it only carries a value when the header
      // is merged.
      components.add(MarginsEpoxyComponent(MarginsEpoxyComponent.Configuration().apply {
        if (mergeSectionHeaderAndBody) {
          // A negative bottom margin of one vertical inset pulls the body up against the header.
          marginBottomPx = -contentItemVerticalInset
        }
      }))
    })

    val section = EventsSection.NEARBY
    when (val nearbyEvents = events.nearbyEvents) {
      AsyncProps.Loading -> {
        // Three loading rows with ids NEARBY-0 to NEARBY-2; real rows reuse these ids at the same
        // positions.
        add(loadingViewModels(section, 3))
      }
      is AsyncProps.Failure -> add(SectionPlaceholderViewModel_().apply {
        id("nearby-events-section-body")
        // The error is treated as retriable so the placeholder's action can re-run the failed
        // request.
        val failure = nearbyEvents.error as RetriableProps<GalroTroApiFailureProps>
        body(failure.data.decodeToVerboseMessage(context, 2131952608, 2131952608))
        actionText(2131952609)
        actionCallback { failure.retry() }
        components.add(MarginsEpoxyComponent(MarginsEpoxyComponent.Configuration().apply {
          if (mergeSectionHeaderAndBody) {
            marginTopPx = mergedHeaderMarginAdjustment
          }
        }))
      })
      is AsyncProps.Success -> {
        when (val nearbyEventsData = nearbyEvents.data) {
          is NearbyEventsView.NoUpcomingEvents -> add(SectionPlaceholderViewModel_().apply {
            id("nearby-events-section-body")
            // With a track handler, the body offers a track prompt and an action that calls it;
            // without one, it only states that nothing is upcoming.
            if (nearbyEventsData.onTrackPressed != null) {
              body("Track ${performer.name} for event updates.")
              actionText(2131952606)
              actionCallback {
                nearbyEventsData.onTrackPressed?.invoke()
              }
            } else {
              body("No upcoming events for ${performer.name}")
            }
          })
          is NearbyEventsView.UpcomingEvents -> {
            // Rows are keyed by their index, e.g. the third event gets id NEARBY-2. Nearby rows
            // get a no-op visibility callback, and taps pass the event to onEventTapped.
            val eventModels = nearbyEventsData.events.mapIndexed { index, eventWithDetails ->
              eventItemRowViewReal(
                  section = section,
                  indexInSection = index,
                  onItemVisible = {
                  },
                  event = eventWithDetails,
                  onEventClicked = {
                    events.onEventTapped(eventWithDetails)
                  }
              )
            }
            add(eventModels)
            eventModels.size
          }
        }
      }
    }
  }

  /**
   * Adds the all-events header, then a body chosen by the load state. Full groups of loaded rows
   * are interleaved with remaining callouts, and a footer reflects the state of the last page.
   */
  private fun completeAllEventsSection(
      calloutsQueue: MutableList<PerformerCalloutViewModel_>,
      keylineFactory: KeylineView.Factory,
      events: EventsProps.EventsAvailable,
      performer: Performer,
  ) {
    add(PerformerSectionHeaderViewModel_().apply {
      id("all-events-section-header")
      model(
          when (events.allEvents) {
            AsyncProps.Loading -> {
              PerformerSectionHeaderView.Model.Loading
            }
            is AsyncProps.Failure, is AsyncProps.Success -> {
              PerformerSectionHeaderView.Model.Data(
                  getAllEventsSectionHeaderTitle(performer)
              )
            }
          }
      )
      // Only on failure is the header's bottom margin set to zero, so the retry placeholder sits
      // directly below it.
      if (events.allEvents is AsyncProps.Failure) {
        components.add(MarginsEpoxyComponent(MarginsEpoxyComponent.Configuration().apply {
          marginBottomPx = 0
        }))
      }
    })

    val section = EventsSection.ALL
    when (val allEvents = events.allEvents) {
      AsyncProps.Loading -> {
        // Five loading rows with ids ALL-0 to ALL-4.
        add(
            loadingViewModels(section, 5)
        )
      }
      is AsyncProps.Failure -> add(SectionPlaceholderViewModel_().apply {
        id("all-events-section-body")
        val failure = allEvents.error as RetriableProps<GalroTroApiFailureProps>
        body(failure.data.decodeToVerboseMessage(context, 2131952607, 2131952607))
        actionText(2131952609)
        actionCallback { failure.retry() }
      })
      is AsyncProps.Success -> {
        when (val data = allEvents.data) {
          // With no upcoming events, the section shows just its header.
          AllEventsView.NoUpcomingEvents -> {
            // no-op
          }
          is AllEventsView.UpcomingEvents -> {
            // Ids come from each event's index in the loaded list, so rows already shown keep
            // their ids when more pages are appended.
            val eventModels = data.events.data.mapIndexed { index, eventWithDetails ->
              eventItemRowViewReal(
                  section = section,
                  indexInSection = index,
                  // Only the last loaded event asks for the next page
                  onItemVisible = if (index == data.events.data.size - 1) {
                    { events.onScrollingToEndOfAllEvents() }
                  } else {
                    {}
                  },
                  event = eventWithDetails,
                  onEventClicked = {
                    events.onEventTapped(eventWithDetails)
                  },
              )
            }

            // Rows go in groups of three, and a callout follows each full group. For example, 8
            // rows form groups of 3, 3 and 2: callouts may follow the first two groups but never
            // the partial last one. Once the queue is empty, later groups get nothing.
            eventModels
                .windowed(
                    size = 3,
                    step = 3,
                    partialWindows = true,
                )
                .forEach {
                  add(it)
                  if (it.size == 3) {
                    displayNextCallout(calloutsQueue, keylineFactory, "all-events")
                  }
                }

            // The footer depends on the last page's state: a retry footer on failure, one extra
            // loading row while loading, and nothing once loaded.
            when (val lastPage = data.lastPage.data) {
              is AllEventsView.LastPage.Failure -> add(ListSectionFooterViewModel_().apply {
                id()
                // Only the first action is wired; it retries loading the last page.
                listener(object : ListSectionFooterView.Listener {
                  override fun onClickActionOne(state: ListSectionFooterView.State) {
                    data.lastPage.retry()
                  }

                  override fun onClickActionTwo(state: ListSectionFooterView.State) {
                    // no-op
                  }
                })
                // Error footer keyed "all-events-retry-footer", showing the decoded failure
                // message and a retry label.
                state(ListSectionFooterView.State.Error(
                    "all-events-retry-footer",
                    lastPage.decodeToVerboseMessage(context, 2131952607, 2131952607),
                    null,
                    null,
                    2131952609,
                ))
              })
              AllEventsView.LastPage.Loading -> {
                // The loading row takes the index after the last loaded event. With 20 events it
                // gets id ALL-20, the same id the next loaded event will receive.
                add(eventItemRowViewLoading(
                    section = section,
                    indexInSection = data.events.data.size,
                ))
              }
              AllEventsView.LastPage.Loaded -> {
                // no-op
              }
            }
          }
        }
      }
    }
  }

  /**
   * A callout is created only for each handler that is non-null, so the queue holds zero, one or
   * two entries. The nfl-authenticated callout always comes before the buyer-guarantee one.
   */
  private fun getCalloutsQueue(events: EventsProps.EventsAvailable): MutableList<PerformerCalloutViewModel_> {
    val nflCallout = events.onNflAuthenticatedTapped?.let { nflAuthenticated ->
      callout(
          "nfl-authenticated",
          2131952625,
          2131231145,
          object : PerformerCalloutView.Listener {
            override fun onCalloutClicked() {
              nflAuthenticated()
            }
          },
      )
    }

    val buyerGuaranteeCallout = events.onBuyerGuaranteeTapped?.let { buyerGuarantee ->
      callout(
          "buyer-guarantee",
          2131952599,
          2131231010,
          object : PerformerCalloutView.Listener {
            override fun onCalloutClicked() {
              buyerGuarantee()
            }
          },
      )
    }

    val calloutsQueue = mutableListOf<PerformerCalloutViewModel_>()
    if (nflCallout != null) {
      calloutsQueue.add(nflCallout)
    }
    if (buyerGuaranteeCallout != null) {
      calloutsQueue.add(buyerGuaranteeCallout)
    }
    return calloutsQueue
  }

  /**
   * While nearby events are loading or failed, the header is only a keyline with double section
   * spacing above it. On success it takes the first queued callout plus a spaced keyline, or, if
   * the queue is empty, a keyline with a 20dp top margin.
   */
  private fun completePerformerHeader(
      calloutsQueue: MutableList<PerformerCalloutViewModel_>,
      keylineFactory: KeylineView.Factory,
      events: EventsProps.EventsAvailable,
  ) {
    when (events.nearbyEvents) {
      is AsyncProps.Loading,
      is AsyncProps.Failure -> add(keylineFactory.newFadedKeyline().apply {
        components.add(MarginsEpoxyComponent(MarginsEpoxyComponent.Configuration().apply {
          marginTopPx = contentSectionSpacing * 2
        }))
      })
      is AsyncProps.Success -> {
        // Removing the callout here keeps it out of the slots that come later in the same build.
        calloutsQueue.removeFirstOrNull()?.let { headerCallout ->
          val calloutVerticalPadding = dpToPx(10, context)

          add(
              headerCallout.apply {
                components.add(PaddingEpoxyComponent(PaddingEpoxyComponent.Configuration().apply {
                  paddingStartPx = contentItemHorizontalInset
                  paddingEndPx = contentItemHorizontalInset
                  paddingTopPx = calloutVerticalPadding
                  paddingBottomPx = calloutVerticalPadding
                }))
                // Re-keys the model with a header prefix built from its current "callout-" id.
                id("performer-header-${id()}")
              },

              keylineFactory.newFadedKeyline().apply {
                components.add(MarginsEpoxyComponent(MarginsEpoxyComponent.Configuration().apply {
                  marginTopPx = contentSectionSpacing
                  marginBottomPx = contentSectionSpacing
                }))
              },
          )
        } ?: add(keylineFactory.newFadedKeyline().apply {
          components.add(MarginsEpoxyComponent(MarginsEpoxyComponent.Configuration().apply {
            marginTopPx = dpToPx(20, context)
            marginBottomPx = contentSectionSpacing
          }))
        })
      }
    }
  }

  /**
   * Returns 0 for loading, failure, or no upcoming events; otherwise the number of upcoming nearby
   * events.
   */
  private fun countDisplayableNearbyEvents(events: EventsProps.EventsAvailable): Int {
    return (events.nearbyEvents as? AsyncProps.Success)?.data
        ?.let { it as? NearbyEventsView.UpcomingEvents }
        ?.events
        ?.size ?: 0
  }

  /**
   * Pops one callout and places it between a keyline with a top margin and a keyline with a bottom
   * margin, padded on all sides. Does nothing when the queue is empty.
   */
  private fun displayNextCallout(
      calloutsQueue: MutableList<PerformerCalloutViewModel_>,
      keylineFactory: KeylineView.Factory,
      section: String,
  ) {
    calloutsQueue.removeFirstOrNull()?.let {
      add(keylineFactory.newFadedKeyline().apply {
        components.add(MarginsEpoxyComponent(MarginsEpoxyComponent.Configuration().apply {
          marginTopPx = contentSectionSpacing
        }))
      })
      add(it.apply {
        components.add(PaddingEpoxyComponent(PaddingEpoxyComponent.Configuration().apply {
          paddingStartPx = contentItemHorizontalInset
          paddingEndPx = contentItemHorizontalInset
          paddingTopPx = contentItemVerticalInset
          paddingBottomPx = contentItemVerticalInset
        }))
        // The section name is prefixed to the id so it reflects which slot took the callout.
        id("$section-${id()}")
      })
      add(keylineFactory.newFadedKeyline().apply {
        components.add(MarginsEpoxyComponent(MarginsEpoxyComponent.Configuration().apply {
          marginBottomPx = contentSectionSpacing
        }))
      })
    }
  }

  /**
   * Loading rows share the id scheme of real rows, so a placeholder at a position is replaced by
   * the real row with the same id.
   */
  private fun eventItemRowViewLoading(
      section: EventsSection,
      indexInSection: Int,
  ): EventItemRowViewModel_ {
    return eventItemView(section, indexInSection, EventItemRowView.Model.Loading)
  }

  private fun eventItemRowViewReal(
      section: EventsSection,
      indexInSection: Int,
      onItemVisible: () -> Unit,
      event: Event,
      onEventClicked: () -> Unit,
  ): EventItemRowViewModel_ {
    // Only nearby rows show the venue name; all-events rows show the venue's display location
    // instead.
    return eventItemView(
        section = section,
        indexInSection = indexInSection,
        model = mapEventToItemRowModel(
            event,
            section == EventsSection.NEARBY,
            onEventClicked,
            onItemVisible,
        ),
    )
  }

  private fun eventItemView(
      section: EventsSection,
      indexInSection: Int,
      model: EventItemRowView.Model,
  ): EventItemRowViewModel_ {
    // The enum name and index form the id, e.g. ALL with index 3 gives "ALL-3".
    return EventItemRowViewModel_()
        .id("$section-$indexInSection")
        .model(model)
  }

  /**
   * The ordinal selects one of five string resources; any other ordinal throws.
   */
  private fun getAllEventsSectionHeaderTitle(performer: Performer): String {
    // String resource chosen by the ordinal of the performer's header type
    val stringId = when (getHeaderType(performer).ordinal) {
      0 -> 2131952595
      1 -> 2131952594
      2 -> 2131952596
      3 -> 2131952597
      4 -> 2131952598
      else -> throw NoWhenBranchMatchedException()
    }
    return context.getString(stringId)
  }

  private fun getNearbyEventsFailureHeaderTitle(
      performer: Performer,
  ): String {
    val stringId = when (getHeaderType(performer).ordinal) {
      0 -> 2131952621
      1 -> 2131952620
      2 -> 2131952622
      3 -> 2131952623
      4 -> 2131952624
      else -> throw NoWhenBranchMatchedException()
    }
    return context.getString(stringId)
  }

  /**
   * The fallback string applies only when upcoming events have no displayable location, because
   * the no-events branch always returns a string.
   */
  private fun getNearbyEventsSuccessHeaderTitle(performer: Performer, nearbyEvents: AsyncProps.Success<NearbyEventsView>) =
      when (val data = nearbyEvents.data) {
        is NearbyEventsView.NoUpcomingEvents -> getNoNearbyEventsSectionHeaderTitle(performer, data.location)
        is NearbyEventsView.UpcomingEvents -> data.location?.getDisplayLocation(context)
      } ?: context.getString(2131952477)

  private fun getNoNearbyEventsSectionHeaderTitle(
      performer: Performer,
      location: CityLocation?,
  ) = getHeaderType(performer).let { type ->
    when (val locationDisplay = location?.getDisplayLocation(context)) {
      // Without a displayable location, a string that takes no city is chosen, again by the header
      // type's ordinal.
      null -> context.getString(
          when (type.ordinal) {
            0 -> 2131952617
            1 -> 2131952615
            2 -> 2131952618
            3 -> 2131952619
            4 -> 2131952616
            else -> throw NoWhenBranchMatchedException()
          }
      )
      // These strings take the city name as a format argument
      else -> context.getString(
          when (type.ordinal) {
            0 -> 2131952612
            1 -> 2131952610
            2 -> 2131952613
            3 -> 2131952614
            4 -> 2131952611
            else -> throw NoWhenBranchMatchedException()
          }
      )
          .format(locationDisplay)
    }
  }

  /**
   * Builds placeholder rows indexed from 0 to numberOfEvents - 1.
   */
  private fun loadingViewModels(
      section: EventsSection,
      numberOfEvents: Int,
  ): List<EpoxyModel<*>> = (0 until numberOfEvents).map {
    eventItemRowViewLoading(section, it)
  }

  private fun mapEventToItemRowModel(
      event: Event,
      shouldShowVenueName: Boolean,
      onEventClicked: () -> Unit,
      onItemVisible: () -> Unit,
  ): EventItemRowView.Model {
    // A null venue name or display location becomes an empty string.
    return EventItemRowView.Model.Data(
        eventDateTime = event.eventDateTime,
        title = event.title,
        venueName = if (shouldShowVenueName) {
          event.venueName
        } else {
          event.venueDisplayLocation
        }.orEmpty(),
        priceRange = event.eventPrice,
        eventId = event.id,
        onEventClicked = onEventClicked,
        promotion = event.promotion,
        onItemVisible = onItemVisible,
    )
  }

  /**
   * The names of these constants appear in row ids, as in "NEARBY-0".
   */
  enum class EventsSection {
    NEARBY,
    ALL,
  }
}
