/*
 * Bundles several update steps for the performer screen into one function object, and the variant
 * byte picks which step runs. Each step gets the events hierarchy as its second argument and casts
 * it to Agenda or Traditional, whichever that step needs. It also casts the stored message to the
 * type that step expects. It returns the next model paired with an effect, either through
 * presentation.commit or as a direct Pair. Steps that start loading mark the matching part of the
 * model as loading, and a step sends no effect when a load is already running or nothing remains.
 */
package com.galrotro.performer.presentation.logic

import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import oolong.effect.none

class PerformerPresentationLambda5(
  val presentation: PerformerPresentation,
  val model: PerformerModel,
  val message: PerformerMessage,
  // selects which of the bundled updates this instance runs
  val variant: Byte,
) : (Any?, Any?) -> Any? {

    /**
     * Takes its arguments in a different order and fixes variant at 9, which falls through to the
     * else branch that loads the next agenda page.
     */
    constructor(
      message: PerformerMessage,
      presentation: PerformerPresentation,
      model: PerformerModel,
    ) : this(presentation, model, message, 9)

    /**
     * Each branch assumes the caller passes the hierarchy subtype and message type that match the
     * variant, and a mismatch throws ClassCastException.
     */
    override fun invoke(currModel: Any?, eventsHierarchy: Any?): Any = when (variant.toInt()) {
      // Variants 0 to 6 only build a model transform from the hierarchy and message and hand it to
      // commit, passing the trailing number through as given.
      0 -> {
        val agenda = eventsHierarchy as PerformerModel.EventsHierarchy.Agenda
        presentation.commit(model, transformModel = { `PerformerPresentation$$ExternalSyntheticLambda32`(agenda, message, 1)(it) as PerformerModel })
      }
      1 -> {
        val traditional = eventsHierarchy as PerformerModel.EventsHierarchy.Traditional
        presentation.commit(model, transformModel = PerformerPresentationLambda31(traditional, message, 3))
      }
      2 -> {
        val traditional = eventsHierarchy as PerformerModel.EventsHierarchy.Traditional
        presentation.commit(model, transformModel = PerformerPresentationLambda31(traditional, message, 1))
      }
      3 -> {
        val traditional = eventsHierarchy as PerformerModel.EventsHierarchy.Traditional
        presentation.commit(model, transformModel = PerformerPresentationLambda31(message, traditional))
      }
      4 -> {
        val traditional = eventsHierarchy as PerformerModel.EventsHierarchy.Traditional
        presentation.commit(model, transformModel = PerformerPresentationLambda31(traditional, message, 0))
      }
      5 -> {
        val agenda = eventsHierarchy as PerformerModel.EventsHierarchy.Agenda
        presentation.commit(model, transformModel = { `PerformerPresentation$$ExternalSyntheticLambda32`(agenda, message, 0)(it) as PerformerModel })
      }
      6 -> {
        val agenda = eventsHierarchy as PerformerModel.EventsHierarchy.Agenda
        presentation.commit(model, transformModel = { `PerformerPresentation$$ExternalSyntheticLambda32`(message, agenda, 2)(it) as PerformerModel })
      }
      7 -> {
        val traditional = eventsHierarchy as PerformerModel.EventsHierarchy.Traditional
        val retry = message as PerformerMessage.RetryNearbyEvents
        val effect = presentation.effects.loadNearbyEventPageEffect(
          retry.performerId,
          retry.passType,
          PerformerPresentation.NEARBY_EVENTS_PAGINATION,
          PerformerPresentation.toNearbyRequestParam(retry.deviceLocation)
        )
        // Resets the first copy parameter of the Traditional hierarchy to Async.Loading while the
        // nearby-page effect runs with the fixed pagination and a request parameter built from the
        // device location.
        Pair(
          model.copy(
            eventsHierarchy = traditional.copy(Async.Loading)
          ),
          effect
        )
      }
      8 -> {
        val traditional = eventsHierarchy as PerformerModel.EventsHierarchy.Traditional
        // Skips the request while a next page is already loading, so repeated scroll messages
        // cannot start duplicate loads.
        if (traditional.allEventsNextPage != Async.Loading) {
          val page = message as PerformerMessage.LoadNextAllEventsPage
          val effect = presentation.effects.loadAllEventsPageEffect(
            page.performerId,
            page.passType,
            PageRequest(traditional.allEventsPages.size + 1L, 25L)
          )
          Pair(
            model.copy(
              eventsHierarchy = traditional.copy(
                allEventsNextPage = Async.Loading
              )
            ),
            effect
          )
        } else {
          Pair(model, none())
        }
      }
      else -> {
        val agenda = eventsHierarchy as PerformerModel.EventsHierarchy.Agenda
        val page = message as PerformerMessage.LoadNextAgendaPage
        val agendaViewTabType = page.agendaViewTabType
        // branches follow the declaration order of AgendaViewTabType
        val paginatableEventsWithKey = when (agendaViewTabType.ordinal) {
          0 ->
            agenda.eventPages
          1 ->
            agenda.parkingEventPages
          2 ->
            agenda.premiumEventPages
          else -> throw NoWhenBranchMatchedException()
        }

        // A null result means no request: Empty, Loading, More.Loading and NoMore. A failed first
        // load retries page 1, and Failed or MorePages continuations reuse their stored nextPage.
        val nextPage = when (paginatableEventsWithKey) {
          PerformerModel.PerformerPaginatableAgendaEventsModel.Empty -> null
          is PerformerModel.PerformerPaginatableAgendaEventsModel.Failed -> 1L
          is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded -> {
            when (val more = paginatableEventsWithKey.more) {
              is PerformerModel.PerformerPaginatableAgendaEventsModel.More.Failed -> more.nextPage
              PerformerModel.PerformerPaginatableAgendaEventsModel.More.Loading -> null
              PerformerModel.PerformerPaginatableAgendaEventsModel.More.NoMore -> null
              is PerformerModel.PerformerPaginatableAgendaEventsModel.More.MorePages -> more.nextPage
            }
          }
          PerformerModel.PerformerPaginatableAgendaEventsModel.Loading -> null
        }

        // For example, MorePages with nextPage 3 commits an effect for page 3 of size 100 on the
        // same tab, together with the agenda transform.
        if (nextPage != null) {
          presentation.commit(
            model,
            presentation.effects.loadAgendaEventsPageEffect(
              page.performer,
              PageRequest(nextPage, 100L),
              agendaViewTabType,
            ),
            { `PerformerPresentation$$ExternalSyntheticLambda32`(message, agenda, 3)(it) as PerformerModel }
          )
        } else {
          // Leaves the model unchanged and sends no effect when nothing is due or a load is
          // already running.
          Pair(model, none())
        }
      }
    }
}
