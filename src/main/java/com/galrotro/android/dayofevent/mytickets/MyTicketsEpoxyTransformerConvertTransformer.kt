/*
 * Turns each My Tickets content item into at most one Epoxy model, and frames vertical lists with
 * an optional header and a paging footer, serving as the BuzzfeedEpoxyTransformer listener.
 * addModel picks a view model by content type and style. It skips ids already present in addedIds,
 * and it skips list and default containers. Transfer rows take their pending and accept-enabled
 * state from the lists and maps passed to the constructor. startVerticalList adds the header.
 * endVerticalList first writes the footer state into the shared footerHelper and then asks
 * MetadataModelForVerticalList for the footer model, so the write must come before the read.
 */
package com.galrotro.android.dayofevent.mytickets

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.ui.BuzzfeedEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentDefault
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedStyleType
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedBannerViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalViewModel_
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.ui.list.ListSectionState
import com.galrotro.android.ui.list.ListSectionUtils
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

/**
 * pendingAccepts and pendingDeclines hold transfer ids with an accept or decline in flight.
 * enableAccept and transferAcknowledgementStates are keyed by transfer id, and the latter holds a
 * nested Boolean map for each transfer.
 */
internal class ConvertTransformer(
  private val transformer: MyTicketsEpoxyTransformer,
  private val pendingAccepts: List<String>,
  private val pendingDeclines: List<String>,
  private val enableAccept: Map<String, Boolean>,
  private val transferAcknowledgementStates: Map<String, Map<String, Boolean>>,
  private val showAcknowledgementErrors: Boolean,
) : BuzzfeedEpoxyTransformer.Listener<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {

  override fun addModel(
    output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    addedIds: LinkedHashSet<String>,
    models: ArrayList<EpoxyModel<*>>,
    content: BuzzfeedContent<*, *>,
  ) {
    when {
      // The first matching branch wins, so this guard covers every branch below: content that is
      // not a MyTicketsBuzzfeedContent, or whose id is already in addedIds, yields no model.
      content !is MyTicketsBuzzfeedContent || addedIds.contains(content.id) -> {
        // nop
      }

      // Lists and default containers add no model of their own; a vertical list's header and
      // footer are added by startVerticalList and endVerticalList.
      content is MyTicketsBuzzfeedContentList || content is MyTicketsBuzzfeedContentDefault -> {
        // nop
      }

      content is MyTicketsBuzzfeedContentIngestion -> {
        models.add(
          MyTicketsBuzzfeedIngestionViewModel_()
            .listener(transformer.listener)
            .data(content)
            .id(content.id),
        )
      }

      content is MyTicketsBuzzfeedContentPrompt -> {
        models.add(
          MyTicketsBuzzfeedPromptNormalViewModel_()
            .listener(transformer.listener)
            .data(content)
            .id(content.id),
        )
      }

      // Notice banners get only the content's data, and no listener is attached to them.
      content is MyTicketsBuzzfeedContentNotice -> {
        models.add(
          MyTicketsBuzzfeedBannerViewModel_()
            .data(content.data)
            .id(content.id),
        )
      }

      content is MyTicketsBuzzfeedContentEventTicketsPointer -> {
        // Built up front, but only invoked for COMPACT and any style other than FEATURED.
        val compactOrDefaultModel = CompactOrDefaultModel(transformer, content)

        when (content.styleType) {
          MyTicketsBuzzfeedStyleType.FEATURED -> {
            when {
              // FEATURED splits on isCustomTicket. Custom tickets get their own featured model,
              // and all other tickets get the regular featured model.
              content.isCustomTicket -> {
                models.add(
                  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_()
                    .listener(transformer.listener)
                    .data(content)
                    .id(content.id),
                )
              }

              else -> {
                models.add(
                  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_()
                    .listener(transformer.listener)
                    .data(content)
                    .id(content.id),
                )
              }
            }
          }

          MyTicketsBuzzfeedStyleType.COMPACT -> {
            models.add(compactOrDefaultModel())
          }

          else -> {
            // Every other style falls back to the same compact model as COMPACT.
            models.add(compactOrDefaultModel())
          }
        }
      }

      content is MyTicketsBuzzfeedContentTransferIncoming -> {
        // Accepts are checked first, so an id found in both pendingAccepts and pendingDeclines
        // shows PENDING_ACCEPT.
        val transferState = when {
          pendingAccepts.contains(content.data.transferId) -> MyTicketsBuzzfeedTransferIncomingNormalView.State.PENDING_ACCEPT
          pendingDeclines.contains(content.data.transferId) -> MyTicketsBuzzfeedTransferIncomingNormalView.State.PENDING_DECLINE
          else -> MyTicketsBuzzfeedTransferIncomingNormalView.State.NONE
        }

        // Copy the map so an entry can be added for this transfer
        val enableAcceptMap = enableAccept.toMutableMap().apply {
          val transferId = content.data.transferId
          // True only when acknowledgements is non-null and holds at least one Explicit
          // acknowledgement with required set. A null or empty list gives false.
          val hasRequiredAcknowledgements = content.data.acknowledgements
            ?.filterIsInstance<Acknowledgement.Explicit>()
            ?.filter { it.required }
            .orEmpty()
            .isNotEmpty()
          // Accept starts enabled only when no acknowledgement is required
          if (!enableAccept.containsKey(transferId)) {
            // An entry already in enableAccept is kept. For example, a transfer recorded as true
            // stays enabled even when one of its acknowledgements is required, while an unrecorded
            // transfer with one required acknowledgement gets false.
            put(transferId, !hasRequiredAcknowledgements)
          }
        }

        // The view receives the full pending lists and the precomputed state, plus a listener
        // bound to this content. It also gets this transfer's acknowledgement map, which is empty
        // when none is recorded.
        models.add(
          MyTicketsBuzzfeedTransferIncomingNormalViewModel_()
            .listener(transformer.listener)
            .acknowledgementsListener(TransferAcknowledgementsListener(transformer, content))
            .acknowledgementStates(transferAcknowledgementStates[content.data.transferId] ?: emptyMap())
            .showAcknowledgementErrors(showAcknowledgementErrors)
            .enableAccept(enableAcceptMap)
            .pendingAccepts(pendingAccepts)
            .pendingDeclines(pendingDeclines)
            .data(content)
            .id(content.id)
            .state(transferState),
        )
      }

      // Cards produce a model only in the SEASON_TICKETHOLDER style; every other style yields
      // nothing.
      content is MyTicketsCard -> {
        when (content.styleType) {
          MyTicketsBuzzfeedStyleType.FEATURED,
          MyTicketsBuzzfeedStyleType.COMPACT,
          MyTicketsBuzzfeedStyleType.LIST_VERTICAL,
          MyTicketsBuzzfeedStyleType.UNKNOWN,
          -> {
            // nop
          }

          MyTicketsBuzzfeedStyleType.SEASON_TICKETHOLDER -> {
            models.add(
              MyTicketsBuzzfeedCardViewModel_()
                .listener(transformer.listener)
                .id(content.id)
                .data(content),
            )
          }
        }
      }
    }
  }

  /**
   * Runs at the end of a vertical list. It casts styleContent to MyTicketsBuzzfeedContentList and
   * builds the footer from innerOutput's top-level responses and state.
   */
  override fun endVerticalList(
    models: ArrayList<EpoxyModel<*>>,
    styleContent: BuzzfeedContentList<*, *>,
    innerOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
  ) {
    setupFooter(
      transformer = transformer,
      contentList = styleContent as MyTicketsBuzzfeedContentList,
      output = innerOutput.topLevelResponses,
      state = innerOutput.state,
      models = models,
    )
  }

  /**
   * Replaces footerHelper.sectionResults with a single section for this list, so index 0 in the
   * footer lookup always refers to it.
   */
  private fun setupFooter(
    transformer: MyTicketsEpoxyTransformer,
    contentList: MyTicketsBuzzfeedContentList,
    output: List<MyTicketsBuzzfeedResponse>,
    state: MyTicketsBuzzfeedState,
    models: MutableList<EpoxyModel<*>>,
  ) {
    // Flattens the content of every top-level response into this section's data. For example, two
    // responses holding 3 and 2 items give 5 items.
    val data = output.flatMap { response ->
      response.data.data.content
    }

    transformer.footerHelper.sectionResults = ListSectionUtils.calculateHeaderFooterState(
      listOf(
        ListSectionUtils.ListSectionMetadata(
          id = contentList.id,
          state = transformer.getFooterState(
            state = state,
            contentList = contentList,
          ),
          data = data,
        ),
      ),
    )

    // Returns null when the section hides its footer, and then nothing is added. Otherwise the id
    // pairs "footer" with the list id, so each list gets its own footer id.
    MetadataModelForVerticalList(transformer)(
      index = 0,
      listener = transformer.listSectionFooterViewListener,
    )?.id("footer", contentList.id)?.let { models.add(it) }
  }

  /**
   * Maps the feed state to this list's footer state. None and Complete become LoadMore unless the
   * list is last in its parent; for example, Complete gives LoadMore when isLastInParent is false
   * and Complete when it is true. Loading, both error states and NoMoreNext ignore isLastInParent.
   */
  private fun MyTicketsEpoxyTransformer.getFooterState(
    state: MyTicketsBuzzfeedState,
    contentList: MyTicketsBuzzfeedContentList,
  ): ListSectionState {
    return when (state) {
      is MyTicketsBuzzfeedState.None -> {
        when {
          contentList.isLastInParent -> ListSectionState.None(id = contentList.id)
          else -> ListSectionState.LoadMore(id = contentList.id)
        }
      }

      is MyTicketsBuzzfeedState.Loading -> {
        ListSectionState.Loading(id = contentList.id)
      }

      is MyTicketsBuzzfeedState.Complete -> {
        when {
          contentList.isLastInParent -> ListSectionState.Complete(id = contentList.id)
          else -> ListSectionState.LoadMore(id = contentList.id)
        }
      }

      is MyTicketsBuzzfeedState.ErrorReloading, is MyTicketsBuzzfeedState.ErrorLoadingMore -> {
        ListSectionState.Error(id = contentList.id)
      }

      is MyTicketsBuzzfeedState.NoMoreNext -> {
        ListSectionState.Complete(id = contentList.id)
      }
    }
  }

  /**
   * Casts styleContent to MyTicketsBuzzfeedContentList. A null displayInfo or a null or blank
   * header adds no model.
   */
  override fun startVerticalList(
    models: ArrayList<EpoxyModel<*>>,
    styleContent: BuzzfeedContentList<*, *>,
    output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
  ) {
    val contentList = styleContent as MyTicketsBuzzfeedContentList
    val header = contentList.data.displayInfo?.header
    when {
      header.isNullOrBlank() -> {
        // nop
      }

      else -> {
        // The id pairs the list id with the model's class name as a string.
        models.add(
          MyTicketsBuzzfeedListVerticalHeaderViewModel_()
            .data(contentList)
            .id(styleContent.id, "MyTicketsBuzzfeedListVerticalHeaderViewModel_")
            .onBind { _, view, _ ->
              // The header spans every column of a grid
              (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            },
        )
      }
    }
  }
}
