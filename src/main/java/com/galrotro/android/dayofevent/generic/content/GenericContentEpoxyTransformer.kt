/*
 * Turns an order-status header's generic content items into Epoxy models, walking the list once in
 * order and picking a view model from each item's subtype, its type and its button type. Model ids
 * are built from the item's position in the input list. Auxiliary buttons are counted before the
 * walk: at most two are merged into one paired model at the first one's position, and more than
 * two each become a row button. Line-item groups expand to one model per line plus bottom padding,
 * and a trailing space is added when a Context is given.
 */
package com.galrotro.android.dayofevent.generic.content

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentAuxiliaryButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentBulletedItemViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentRowButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.carousel.GenericContentCarouselViewModel_
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Meta.ButtonType
import com.galrotro.domain.common.model.content.GenericContent.Type

/**
 * Holds no state; everything convert builds lives in its own locals, so separate calls don't
 * affect each other.
 */
public object GenericContentEpoxyTransformer {

  /**
   * Extends the action view listener so one object can be handed to every view model, and the
   * carousel callback routes through its onClick with the content context.
   */
  public interface Listener : GenericContentActionView.Listener

  /**
   * Returns a new mutable list each call; an empty input gives an empty list, because the bottom
   * space needs more than one model.
   */
  @Suppress("LongMethod", "ComplexMethod")
  public fun convert(
    contentContext: GenericContentContext.OrderStatusHeader,
    list: List<GenericContent.Item>,
    listener: GenericContentEpoxyTransformer.Listener,
    context: Context? = null,
  ): ArrayList<EpoxyModel<*>> {
    // Counted up front because the decision between one paired model and separate row buttons
    // depends on how many auxiliary BUTTON items exist in the whole list, not just those seen so
    // far.
    val itemIndexAuxiliaryPair = list
      .filterIsInstance<GenericContent.Item.ItemAction>()
      .filter { it.type == GenericContent.Type.BUTTON && it.action?.meta?.buttonType == GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY }

    val result = arrayListOf<EpoxyModel<*>>()
    // Makes sure the paired model is emitted once. For example, with auxiliary buttons at indexes
    // 3 and 5, index 3 adds one model holding both and index 5 adds no button model.
    var orderHeaderAuxiliaryAdded = false
    list.forEachIndexed { index, item ->
      when (item) {
        is GenericContent.Item.ItemAction -> {
          when (item.action?.meta?.buttonType) {
            ButtonType.AUXILIARY -> {
              // Also used in the keyline id. For an auxiliary button at index 0, getOrNull(-1) is
              // null, so no keyline is added.
              val keylineIndex = index - 1
              // A keyline separates the auxiliary buttons unless the previous item already is a button or keyline
              val previousItem = list.getOrNull(keylineIndex).takeIf { it?.type != GenericContent.Type.BUTTON && it?.type != GenericContent.Type.KEYLINE }

              if (previousItem != null) {
                result += GenericContentKeylineViewModel_().id("manual_keyline", keylineIndex.toString())
              }

              if (itemIndexAuxiliaryPair.size <= 2) {
                if (!orderHeaderAuxiliaryAdded) {
                  orderHeaderAuxiliaryAdded = true
                  // getOrNull leaves the second slot null when only one auxiliary button exists,
                  // instead of throwing.
                  val pair = Pair(
                    itemIndexAuxiliaryPair.getOrNull(0),
                    itemIndexAuxiliaryPair.getOrNull(1),
                  )
                  result += GenericContentAuxiliaryButtonViewModel_().apply {
                    id("orderStatusDetailItem", index.toLong())
                    contentContext(contentContext)
                    data(pair)
                    listener(listener)
                  }
                }
              } else {
                result += GenericContentRowButtonViewModel_().apply {
                  id("orderStatusDetailItem", index.toLong())
                  contentContext(contentContext)
                  data(item)
                  listener(listener)
                }
              }
            }
            else -> {
              // Every other button type lands here, including items whose action, meta or
              // buttonType is null.
              result += GenericContentButtonViewModel_().apply {
                id("orderStatusDetailItem", index.toLong())
                contentContext(contentContext)
                data(item)
                listener(listener)
              }
            }
          }
        }
        is GenericContent.Item.ItemImage -> {
          result += GenericContentImageViewModel_().apply {
            id("orderStatusDetailItem", index.toLong())
            contentContext(contentContext)
            data(item)
            eventId(null)
            listener(listener)
          }
        }
        is GenericContent.Item.ItemLineItems -> {
          val lineItems = item.value
          // A null value list produces no models and no padding; an empty list does the same,
          // because the loop body never runs.
          lineItems?.forEachIndexed { lineIndex, lineItem ->
            val viewModel = when (lineItem.type) {
              GenericContent.Item.ItemLineItems.Type.TOTAL -> GenericContentLineItemTotalViewModel_().data(lineItem)
              else -> GenericContentLineItemNormalViewModel_().data(lineItem)
            }

            // Both indexes go into the id so lines stay distinct across groups, e.g. the first
            // line of the item at index 2 gets ("orderStatusDetailItem", "2", "0").
            result += viewModel.id("orderStatusDetailItem", index.toString(), lineIndex.toString())

            // Padding goes only after the group's last line, and its id is keyed by the outer
            // index so each group gets its own spacer.
            if (lineIndex == lineItems.lastIndex) {
              result += SpaceEpoxyModel_()
                .heightDp(14)
                .id("line_items_bottom_padding", index.toString())
            }
          }
        }
        is GenericContent.Item.ItemGeneric -> {
          result += when (item.type) {
            Type.LABEL_VALUE, Type.LABEL_VALUE_MULTILINE -> GenericContentLabelValueViewModel_().apply {
              id("orderStatusDetailItem", index.toLong())
              contentContext(contentContext)
              data(item)
              listener(listener)
            }
            Type.LABEL -> GenericContentLabelViewModel_().apply {
              id("orderStatusDetailItem", index.toLong())
              data(item)
            }
            Type.HEADLINE -> GenericContentHeadlineViewModel_().apply {
              id("orderStatusDetailItem", index.toLong())
              data(item)
            }
            Type.PARAGRAPH -> GenericContentParagraphViewModel_().apply {
              id("orderStatusDetailItem", index.toLong())
              data(item)
            }
            Type.KEYLINE -> GenericContentKeylineViewModel_().apply {
              id("orderStatusDetailItem", index.toLong())
            }

            Type.CAROUSEL -> GenericContentCarouselViewModel_().apply {
              id("orderStatusDetailItem", index.toLong())
              // Assumes every CAROUSEL item is an ItemCarousel; any other subtype with that type
              // would throw ClassCastException.
              val carousel = item as GenericContent.Item.ItemGeneric.ItemCarousel
              model(carousel.toProps())
              // Adapts the carousel's single-argument callback by adding the content context this
              // conversion was called with.
              listener { action -> listener.onClick(contentContext, action) }
            }
            Type.BULLETED_ITEM -> GenericContentBulletedItemViewModel_().apply {
              id("orderStatusDetailItem", index.toLong())
              data(item)
            }

            else -> GenericContentLabelValueViewModel_().apply {
              // Types not listed above fall back to the same label-value rendering as LABEL_VALUE.
              id("orderStatusDetailItem", index.toLong())
              contentContext(contentContext)
              data(item)
              listener(listener)
            }
          }
        }
      }
    }

    // A Context is needed for the dp-to-pixel conversion, so a null context skips the space; a
    // lone model, such as a single headline, gets none either.
    if (result.size > 1 && context != null) {
      result += SpaceEpoxyModel_().apply {
        id("bottom_space")
        height(8.dpToPx(context))
      }
    }

    return result
  }
}
