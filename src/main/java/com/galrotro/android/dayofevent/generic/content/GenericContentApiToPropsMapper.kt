/*
 * Converts a list of domain content items into an ordered, immutable list of UI props for a
 * generic content section. `map` first collects the auxiliary buttons that have both an action and
 * text. It then walks every item in input order and translates it by its Kotlin subtype and, for
 * generic items, by its `Type`. Items that lack the value their prop needs are dropped instead of
 * producing empty props. The auxiliary-button count from the first pass decides whether those
 * actions render as one shared pair or each as a row button.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.android.dayofevent.generic.content.GenericContentProps.BulletedItem
import com.galrotro.android.dayofevent.generic.content.GenericContentProps.Button
import com.galrotro.android.dayofevent.generic.content.GenericContentProps.Headline
import com.galrotro.android.dayofevent.generic.content.GenericContentProps.Image
import com.galrotro.android.dayofevent.generic.content.GenericContentProps.Label
import com.galrotro.android.dayofevent.generic.content.GenericContentProps.LineItems
import com.galrotro.android.dayofevent.generic.content.GenericContentProps.LineItems.LineItem
import com.galrotro.android.dayofevent.generic.content.GenericContentProps.Paragraph
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.content.GenericContent.Type
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object GenericContentApiToPropsMapper {

    /**
     * Output order follows input order. `componentId` is only passed on to `Image` props. A spacer
     * is appended at the end when more than one prop results.
     */
    @JvmStatic
    fun map(
        componentId: String?,
        data: List<GenericContent.Item>,
    ): ImmutableList<GenericContentProps> {
        // Top auxiliary buttons (anything on top of button container, so 2 or less buttons i.e add to event, share, etc)
        val authoredButtons = data
            .filterIsInstance<GenericContent.Item.ItemAction>()
            .filter {
                // Only items of type BUTTON whose action meta marks them AUXILIARY are counted
                // here. This count drives the pair-or-row decision in the loop below.
                it.type == GenericContent.Type.BUTTON &&
                        it.action?.meta?.buttonType == GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY
            }
            .mapNotNull {
                val action = it.action
                val text = action?.text

                // Auxiliary actions without text are left out, so `authoredButtons` holds only
                // buttons that can actually be rendered.
                if (action == null || text == null) {
                    null
                } else {
                    GenericContentProps.Button(text = text, action = action)
                }
            }

        val authoredComponents = buildList<GenericContentProps> {
            // Makes sure the `AuxiliaryButtons` pair is emitted at most once, at the position of
            // the first auxiliary action, even though every auxiliary action reaches this code.
            var addedButtons = false

            data.forEachIndexed { index, it ->
                val keyline = GenericContentProps.Keyline

                when (it) {
                    is GenericContent.Item.ItemAction -> {
                        with(it.action) {
                            if (this == null) {
                                return@with
                            }

                            // This branch checks only the action's meta. An action with a
                            // non-auxiliary or null meta falls to the plain `Button` branch.
                            if (this.meta?.buttonType == GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY) {
                                // Show a keyline only when something other than a button or keyline comes before this component
                                val maybePreviousElement = data.getOrNull(index - 1)
                                // For example, [PARAGRAPH, aux button, aux button] gives a keyline
                                // before the first button only, because the second button's
                                // predecessor is a BUTTON. An auxiliary action at index 0 has no
                                // predecessor and never gets a keyline.
                                if (maybePreviousElement != null &&
                                    maybePreviousElement.type != GenericContent.Type.BUTTON &&
                                    maybePreviousElement.type != GenericContent.Type.KEYLINE
                                ) {
                                    add(keyline)
                                }

                                // With one or two auxiliary buttons, they render together as one
                                // pair. With three or more, each auxiliary action becomes its own
                                // `RowButton` at its own position. For example, three auxiliary
                                // buttons give three row buttons.
                                if (authoredButtons.size <= 2) {
                                    // AUXILIARY buttons
                                    if (!addedButtons && authoredButtons.isNotEmpty()) {
                                        add(
                                            GenericContentProps.AuxiliaryButtons(
                                                button1 = authoredButtons.getOrNull(0),
                                                button2 = authoredButtons.getOrNull(1),
                                            )
                                        )
                                        addedButtons = true
                                    }
                                } else {
                                    // Map as just a row button if there are more than 2 auxiliary buttons
                                    add(GenericContentProps.RowButton(text = text ?: return@with, action = this))
                                }
                            } else {
                                // Non-auxiliary actions become plain buttons. Actions with a null
                                // action or null text produce nothing.
                                add(Button(text = text ?: return@with, action = this))
                            }
                        }
                    }

                    is GenericContent.Item.ItemGeneric.ItemCarousel -> {
                        // This branch must stay above the `ItemGeneric` branch. `ItemCarousel` is
                        // also an `ItemGeneric`, and `when` takes the first matching branch.
                        add(it.toProps())
                    }

                    is GenericContent.Item.ItemImage -> {
                        // A missing URL returns from the `forEachIndexed` lambda, which skips this
                        // item and moves on to the next.
                        add(
                            Image(
                                url = it.value?.url ?: return@forEachIndexed,
                                contentDescription = it.value?.accessibilityText,
                                mask = it.value?.mask,
                                action = it.action,
                                componentId = componentId,
                            )
                        )
                    }

                    is GenericContent.Item.ItemLineItems -> {
                        // This mapping is local to this branch. A `when` over the enum with no
                        // else branch stops compiling if a new line-item type is added.
                        fun GenericContent.Item.ItemLineItems.Type.toClientType(): LineItem.Type {
                            return when (this) {
                                GenericContent.Item.ItemLineItems.Type.LINE_ITEM -> LineItem.Type.NORMAL
                                GenericContent.Item.ItemLineItems.Type.TOTAL -> LineItem.Type.TOTAL
                            }
                        }

                        // A line item with a null type defaults to NORMAL. A null or empty list
                        // adds nothing, so empty line-item blocks are never emitted.
                        val lineItems = it.value?.map { item ->
                            LineItem(
                                label = item.label,
                                value = item.value,
                                type = item.type?.toClientType() ?: LineItem.Type.NORMAL,
                            )
                        }?.takeUnless { value -> value.isEmpty() }

                        lineItems?.let { value ->
                            add(LineItems(value = value.toImmutableList()))
                        }
                    }

                    is GenericContent.Item.ItemGeneric -> {
                        // Generic items are dispatched by their `type` field, not by subtype. The
                        // same subtype can therefore become a headline, paragraph, label or
                        // bulleted item.
                        when (it.type) {
                            Type.HEADLINE -> {
                                // `ItemString` prefers `value` and falls back to `rawValue`.
                                // Carousel, location and default items yield null here, so no
                                // headline is added for them.
                                val headline = when (val content = it) {
                                    is GenericContent.Item.ItemGeneric.ItemDate -> {
                                        content.value?.let(GenericContentProps.TextValue::DateLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemString -> {
                                        (content.value ?: content.rawValue)?.let(GenericContentProps.TextValue::StringLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
                                        content.value?.toImmutableList()?.let(GenericContentProps.TextValue::TicketMetaLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemCarousel,
                                    is GenericContent.Item.ItemGeneric.ItemLocation,
                                    is GenericContent.Item.ItemGeneric.ItemDefault,
                                    -> null
                                }?.let { value -> Headline(value = value) }

                                headline?.let { headline -> add(headline) }
                            }

                            Type.PARAGRAPH -> {
                                // Uses the same text extraction as the headline branch, wrapped as
                                // a `Paragraph`. Null text adds nothing.
                                val paragraph = when (val content = it) {
                                    is GenericContent.Item.ItemGeneric.ItemDate -> {
                                        content.value?.let(GenericContentProps.TextValue::DateLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemString -> {
                                        (content.value ?: content.rawValue)?.let(GenericContentProps.TextValue::StringLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
                                        content.value?.toImmutableList()?.let(GenericContentProps.TextValue::TicketMetaLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemCarousel,
                                    is GenericContent.Item.ItemGeneric.ItemLocation,
                                    is GenericContent.Item.ItemGeneric.ItemDefault,
                                    -> null
                                }?.let { value -> Paragraph(value = value) }

                                paragraph?.let { paragraph -> add(paragraph) }
                            }

                            Type.LABEL -> {
                                // Uses the same text extraction as the headline branch, wrapped as
                                // a `Label`. Null text adds nothing.
                                val label = when (val content = it) {
                                    is GenericContent.Item.ItemGeneric.ItemDate -> {
                                        content.value?.let(GenericContentProps.TextValue::DateLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemString -> {
                                        (content.value ?: content.rawValue)?.let(GenericContentProps.TextValue::StringLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
                                        content.value?.toImmutableList()?.let(GenericContentProps.TextValue::TicketMetaLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemCarousel,
                                    is GenericContent.Item.ItemGeneric.ItemLocation,
                                    is GenericContent.Item.ItemGeneric.ItemDefault,
                                    -> null
                                }?.let { value -> Label(value = value) }

                                label?.let { label -> add(label) }
                            }

                            Type.BULLETED_ITEM -> {
                                // Uses the same text extraction as the headline branch, wrapped as
                                // a `BulletedItem`. Null text adds nothing.
                                val item = when (val content = it) {
                                    is GenericContent.Item.ItemGeneric.ItemDate -> {
                                        content.value?.let(GenericContentProps.TextValue::DateLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemString -> {
                                        (content.value ?: content.rawValue)?.let(GenericContentProps.TextValue::StringLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
                                        content.value?.toImmutableList()?.let(GenericContentProps.TextValue::TicketMetaLabel)
                                    }

                                    is GenericContent.Item.ItemGeneric.ItemCarousel,
                                    is GenericContent.Item.ItemGeneric.ItemLocation,
                                    is GenericContent.Item.ItemGeneric.ItemDefault,
                                    -> null
                                }?.let { value -> BulletedItem(value = value) }

                                item?.let { item -> add(item) }
                            }

                            Type.LABEL_VALUE,
                            Type.LABEL_VALUE_MULTILINE,
                            -> {
                                // `toLabelValueProps` may return null, and in that case the item
                                // is skipped.
                                val labelValueProps = it.toLabelValueProps()

                                labelValueProps?.let { props ->
                                    add(props)
                                }
                            }

                            Type.KEYLINE -> {
                                // An authored keyline always adds the shared `Keyline` object,
                                // regardless of its neighbours. Only auxiliary buttons get
                                // conditional keylines.
                                add(keyline)
                            }

                            // A CAROUSEL-typed item that is not an `ItemCarousel` subtype produces
                            // nothing here.
                            Type.CAROUSEL -> {
                                // Do nothing, this type is shown by the above branch for ItemCarousel
                            }

                            else -> {
                                // Any other generic type is rendered as label-value props, if
                                // `toLabelValueProps` yields any.
                                val labelValueProps = it.toLabelValueProps()

                                labelValueProps?.let { props ->
                                    add(props)
                                }
                            }
                        }
                    }
                }
            }

            // Spacer when we have multiple items
            if (size > 1) {
                // Runs once, after the loop, and counts every prop added, keylines included. For
                // example, a lone headline gets no spacer, while a headline plus a keyline does.
                add(GenericContentProps.Spacer())
            }
        }

        // Wraps the built list in an immutable list for the return type.
        return authoredComponents.toImmutableList()
    }
}
