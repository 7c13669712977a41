/*
 * Converts a list of domain content items into an immutable list of UI props for the generic
 * widget, where each input item yields zero or more props. The single method walks the items in
 * order. It dispatches first on each item's subtype and then, for generic items, on their declared
 * type. Nested lists and carousel cards recurse into the same method. A first pass collects the
 * auxiliary buttons, so the second pass can either group them or lay them out as rows depending on
 * their count. A flag shared across the second pass limits the grouped button component to one
 * emission, so the items must be visited in order.
 */
package com.galrotro.rally.view.legacy.widgets.generic

import com.galrotro.android.compose.extensions.tryParseColorCompose
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY
import com.galrotro.rally.view.legacy.widgets.generic.compose.carousel.BannerImage
import com.galrotro.rally.view.legacy.widgets.generic.compose.carousel.FeaturedCardProps
import com.galrotro.rally.view.legacy.widgets.generic.compose.carousel.TextItemWithColor
import com.galrotro.rally.view.legacy.widgets.generic.compose.carousel.TextItemWithColorWithBackground
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.CompactRowItem
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.RowItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object GenericContentApiToPropsMapper {
	/**
	 * eventId is forwarded only to image props and to nested lists. isTrackingEventProvider is
	 * used only to build tracking for ROW items whose secondary action carries an event tracking
	 * id. Carousel cards recurse without either argument, so their inner items get neither.
	 */
	fun map(
		items: List<GenericContent.Item>,
		eventId: String? = null,
		isTrackingEventProvider: (suspend (eventId: Long) -> Boolean)? = null,
	): ImmutableList<GenericContentProps> {
		val list = items
		// In this first pass an auxiliary button must also have type BUTTON. The second pass below
		// matches on buttonType alone, so an auxiliary item of another type takes the auxiliary
		// path but is not counted here.
		val asButtons = list.filterIsInstance<GenericContent.Item.ItemAction>()
			.filter { it.type == GenericContent.Type.BUTTON && it.action?.meta?.buttonType == AUXILIARY }

		// Buttons whose action or text is null are dropped, so the count used below to choose
		// between the grouped layout and the row layout counts only buttons that can be shown.
		val buttonsProps = asButtons
			.mapNotNull {
				it.action?.let { action -> action.text?.let { text -> GenericContentProps.Button(text, action) } }
			}

		// The first auxiliary item sets this when there are at most two buttons; later auxiliary
		// items then add nothing but an optional keyline. This relies on mapIndexedNotNull running
		// its lambda once per item, in list order.
		var addAuxiliaryButtonComponent = false
		// After flattening, a Spacer is appended only when more than one prop results. A lone
		// Keyline stays alone, while a Headline followed by a Paragraph gets a trailing Spacer.
		return list
			.mapIndexedNotNull { index, it ->
				when (it) {
					is GenericContent.Item.ItemAction -> {
						// Example: with [paragraph, A, B] and two auxiliary buttons, the result is
						// paragraph, Keyline, AuxiliaryButtons(A, B). B adds nothing, because the
						// item before it is the BUTTON A and the flag is already set. With three
						// buttons A, B, C after a paragraph, the result is paragraph, Keyline,
						// then one RowButton for each.
						if (it.action?.meta?.buttonType == AUXILIARY) {

							// the item right before this button, unless it is a button or keyline itself
							val nextItem = list.getOrNull(index - 1)
								?.takeIf { item ->
									item.type != GenericContent.Type.BUTTON && item.type != GenericContent.Type.KEYLINE
								}

							buildList {
								// No keyline is added at index 0, because getOrNull(-1) is null.
								// None is added after another button or a keyline either, so two
								// separators never sit side by side from this path.
								if (nextItem != null) {
									add(GenericContentProps.Keyline)
								}

								if (buttonsProps.isNotEmpty()) {
									// Up to two buttons share one AuxiliaryButtons component; the
									// second slot is null when there is only one button.
									if (buttonsProps.size <= 2) {
										if (!addAuxiliaryButtonComponent) {
											addAuxiliaryButtonComponent = true
											add(
												GenericContentProps.AuxiliaryButtons(
													buttonsProps[0],
													buttonsProps.getOrNull(1)
												)
											)
										}
									} else {
										// With more than two buttons, each auxiliary item renders
										// its own text as a RowButton. requireNotNull is reached
										// only after text was read through it.action.
										it.action?.text?.let { text ->
											add(GenericContentProps.RowButton(text, requireNotNull(it.action)))
										}
									}
								}
							}
						} else {
							// Non-auxiliary actions become plain Buttons; a missing action or text
							// yields no props for this item.
							listOfNotNull(
								it.action?.let { action -> action.text?.let { text -> GenericContentProps.Button(text, action) } }
							)
						}
					}

					is GenericContent.Item.ItemImage -> {
						// Images without a value or URL are skipped, and the caller's eventId is
						// attached to each image.
						listOfNotNull(
							it.value
								?.let { v ->
									v.url?.let { url ->
										GenericContentProps.Image(
											url,
											v.accessibilityText,
											v.mask,
											v.action,
											eventId,
										)
									}
								}
						)
					}

					is GenericContent.Item.ItemLineItems -> {
						val properties = it.value?.map { li ->
							GenericContentProps.LineItems.LineItem(
								label = li.label,
								currencyValue = li.value,
								type = when (li.type) {
									GenericContent.Item.ItemLineItems.Type.TOTAL -> GenericContentProps.LineItems.LineItem.Type.TOTAL
									GenericContent.Item.ItemLineItems.Type.LINE_ITEM -> GenericContentProps.LineItems.LineItem.Type.NORMAL
									// A missing type is treated the same as LINE_ITEM.
									null -> GenericContentProps.LineItems.LineItem.Type.NORMAL
								}
							)
						}?.takeIf { p -> p.isNotEmpty() }

						// An absent or empty line item list produces no LineItems prop at all.
						listOfNotNull(
							properties?.let { p -> GenericContentProps.LineItems(p.toImmutableList()) }
						)
					}

					is GenericContent.Item.ItemList -> {
						// Nested lists recurse with the same eventId and provider. One List prop
						// is emitted even when the nested result is empty, and the nested result
						// gets its own trailing Spacer when it holds more than one prop.
						listOf(GenericContentProps.List(map(it.items, eventId, isTrackingEventProvider)))
					}

					is GenericContent.Item.ItemGeneric.ItemCarousel -> {
						// This branch must stay before the ItemGeneric branch, because a when
						// takes the first matching branch and this subtype is also listed among
						// the ItemGeneric cases below. Unknown cards are dropped, and a blank
						// banner URL, promotional title or price label becomes null. Without
						// accessibility text, the banner description joins the titles with a
						// space: "Paris" and "Day 2" give "Paris Day 2", and two null titles give
						// an empty string.
						val featuredCards = it.value
							.mapNotNull { c ->
								when (c) {
									is GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard -> FeaturedCardProps(
										bannerImage = c.banner?.value
											?.url
											?.takeIf { url -> url.isNotBlank() }
											?.let { url ->
												BannerImage(
													imageUrl = url,
													contentDescription = c.banner?.value
														?.accessibilityText
														?: listOfNotNull(
															c.primaryTitle,
															c.secondaryTitle
														).joinToString(separator = " ")
												)
											},
										promotionalTitle = c.promotionalTitle
											?.takeIf { t -> t.isNotBlank() }
											?.let { t ->
												TextItemWithColor(
													text = t,
													color = c.promotionalTitleColor?.let { color -> tryParseColorCompose(color) }
												)
											},
										primaryTitle = c.primaryTitle,
										secondaryTitle = c.secondaryTitle,
										priceLabel = c.priceLabel
											?.takeIf { t -> t.isNotBlank() }
											?.let { t ->
												TextItemWithColorWithBackground(
													textItemWithColor = TextItemWithColor(
														text = t,
														color = c.priceLabelColor?.let { color -> tryParseColorCompose(color) }
													),
													backgroundColor = c.priceBackgroundColor?.let { color -> tryParseColorCompose(color) }
												)
											},
										priceDescription = c.priceDescription,
										action = c.action,
										items = map(c.items)
									)

									is GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.Unknown -> null
								}
							}

						// A Carousel prop is emitted even when no card survives; it then holds an
						// empty list.
						listOf(
							GenericContentProps.Carousel(
								items = featuredCards.toImmutableList(),
							)
						)
					}

					is GenericContent.Item.ItemGeneric -> {
						// Props are chosen by the item's declared type. A subtype that does not
						// fit that type, such as a date item typed ROW, yields nothing.
						when (it.type) {
							GenericContent.Type.HEADLINE -> {
								// The four text types (HEADLINE, PARAGRAPH, LABEL, BULLETED_ITEM)
								// follow one pattern. Dates, strings and ticket meta are wrapped
								// in the matching TextValue, a string's value is preferred over
								// its rawValue, and a null value yields nothing.
								listOfNotNull(
									when (it) {
										is GenericContent.Item.ItemGeneric.ItemDate -> {
											it.value?.let { v ->
												GenericContentProps.Headline(
													text = GenericContentProps.TextValue.DateLabel(v)
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemString -> {
											(it.value ?: it.rawValue)?.let { v ->
												GenericContentProps.Headline(
													text = GenericContentProps.TextValue.StringLabel(v)
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
											it.value?.let { v ->
												GenericContentProps.Headline(
													text = GenericContentProps.TextValue.TicketMetaLabel(
														v.toImmutableList()
													)
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemDefault,
										is GenericContent.Item.ItemGeneric.ItemCarousel,
										is GenericContent.Item.ItemGeneric.ItemRow,
										is GenericContent.Item.ItemGeneric.ItemLocation,
										-> null

									}
								)
							}

							GenericContent.Type.PARAGRAPH -> {
								listOfNotNull(
									when (it) {
										is GenericContent.Item.ItemGeneric.ItemDate -> {
											it.value?.let { v ->
												GenericContentProps.Paragraph(
													text = GenericContentProps.TextValue.DateLabel(v),
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemString -> {
											(it.value ?: it.rawValue)?.let { v ->
												GenericContentProps.Paragraph(
													text = GenericContentProps.TextValue.StringLabel(v)
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
											it.value?.let { v ->
												GenericContentProps.Paragraph(
													text = GenericContentProps.TextValue.TicketMetaLabel(
														v.toImmutableList()
													)
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemCarousel,
										is GenericContent.Item.ItemGeneric.ItemDefault,
										is GenericContent.Item.ItemGeneric.ItemLocation,
										is GenericContent.Item.ItemGeneric.ItemRow,
										-> null
									}
								)
							}

							GenericContent.Type.LABEL -> {
								listOfNotNull(
									when (it) {
										is GenericContent.Item.ItemGeneric.ItemDate -> {
											it.value?.let { v ->
												GenericContentProps.Label(
													text = GenericContentProps.TextValue.DateLabel(v),
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemString -> {
											(it.value ?: it.rawValue)?.let { v ->
												GenericContentProps.Label(
													text = GenericContentProps.TextValue.StringLabel(v)
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
											it.value?.let { v ->
												GenericContentProps.Label(
													text = GenericContentProps.TextValue.TicketMetaLabel(
														v.toImmutableList()
													)
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemDefault,
										is GenericContent.Item.ItemGeneric.ItemCarousel,
										is GenericContent.Item.ItemGeneric.ItemRow,
										is GenericContent.Item.ItemGeneric.ItemLocation,
										-> null
									}
								)
							}

							// KEYLINE emits a keyline whatever the subtype, even when the item has
							// no value.
							GenericContent.Type.KEYLINE -> {
								listOf(GenericContentProps.Keyline)
							}

							GenericContent.Type.BULLETED_ITEM -> {
								listOfNotNull(
									when (it) {
										is GenericContent.Item.ItemGeneric.ItemDate -> {
											it.value?.let { v ->
												GenericContentProps.BulletedItem(
													text = GenericContentProps.TextValue.DateLabel(v),
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemString -> {
											(it.value ?: it.rawValue)?.let { v ->
												GenericContentProps.BulletedItem(
													text = GenericContentProps.TextValue.StringLabel(v)
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
											it.value?.let { v ->
												GenericContentProps.BulletedItem(
													text = GenericContentProps.TextValue.TicketMetaLabel(
														v.toImmutableList()
													)
												)
											}
										}

										is GenericContent.Item.ItemGeneric.ItemDefault,
										is GenericContent.Item.ItemGeneric.ItemCarousel,
										is GenericContent.Item.ItemGeneric.ItemRow,
										is GenericContent.Item.ItemGeneric.ItemLocation,
										-> null
									}
								)
							}

							// These types produce nothing on this path; carousel items never
							// arrive here because the earlier ItemCarousel branch catches them.
							GenericContent.Type.CAROUSEL, GenericContent.Type.LIST -> {
								emptyList()
							}

							GenericContent.Type.ROW_COMPACT -> {
								listOfNotNull(
									when (it) {
										is GenericContent.Item.ItemGeneric.ItemRow -> {
											// Compact rows carry no tracking, and the image is
											// built from the URL with null as its second argument.
											val rowItem = CompactRowItem(
												action = it.value.action,
												image = it.value.image?.url?.let { url -> RowItem.Image(url, null) },
												primaryTitles = convertTitleModelToProps(it.value.primaryTitle),
												secondaryTitles = convertTitleModelToProps(it.value.secondaryTitle),
											)
											GenericContentProps.CompactRow(rowItem)
										}

										is GenericContent.Item.ItemGeneric.ItemCarousel,
										is GenericContent.Item.ItemGeneric.ItemDate,
										is GenericContent.Item.ItemGeneric.ItemDefault,
										is GenericContent.Item.ItemGeneric.ItemLocation,
										is GenericContent.Item.ItemGeneric.ItemString,
										is GenericContent.Item.ItemGeneric.ItemTicketMeta,
										-> null
									}
								)
							}

							GenericContent.Type.ROW -> {
								listOfNotNull(
									when (it) {
										is GenericContent.Item.ItemGeneric.ItemRow -> {
											// Tracking is enabled only when a provider was passed
											// in and the secondary action is a TrackAction whose
											// meta is a TrackingMeta holding an EventTrackingItem
											// with an id. Any break in that chain gives
											// NoTracking.
											val tracking = if (it.value.secondaryAction is GenericContent.Item.ItemGeneric.ItemRow.RowData.SecondaryAction.TrackAction) {
												// This local eventId shadows the function's String
												// eventId parameter; the provider receives the
												// tracking item's id.
												val eventId = ((((it.value.secondaryAction as GenericContent.Item.ItemGeneric.ItemRow.RowData.SecondaryAction.TrackAction).action?.meta as? GenericContent.Item.ItemAction.Action.Meta.TrackingMeta)?.item as? GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem)?.id)

												// The provider is not called during mapping; the
												// wrapping lambda invokes it only when the lambda
												// itself is called.
												if (eventId != null && isTrackingEventProvider != null) {
													RowItem.Tracking.WithTracking(
														eventId = eventId,
														isTrackingProvider = { isTrackingEventProvider(eventId) }
													)
												} else {
													RowItem.Tracking.NoTracking
												}
											} else {
												RowItem.Tracking.NoTracking
											}

											GenericContentProps.Row(
												RowItem(
													image = it.value.image?.url?.let { url -> RowItem.Image(url, null) },
													primaryTitles = convertTitleModelToProps(it.value.primaryTitle),
													secondaryTitles = convertTitleModelToProps(it.value.secondaryTitle),
													tracking = tracking,
													action = it.value.action
												)
											)
										}

										is GenericContent.Item.ItemGeneric.ItemCarousel,
										is GenericContent.Item.ItemGeneric.ItemDate,
										is GenericContent.Item.ItemGeneric.ItemDefault,
										is GenericContent.Item.ItemGeneric.ItemLocation,
										is GenericContent.Item.ItemGeneric.ItemString,
										is GenericContent.Item.ItemGeneric.ItemTicketMeta,
										-> null
									}
								)
							}

							else -> {
								// All remaining types go through toLabelValueProps, and a null
								// result adds nothing.
								listOfNotNull(it.toLabelValueProps())
							}
						}
					}
				}
			}
			.flatten()
			.let { list -> if (list.size > 1) list + GenericContentProps.Spacer else list }
			.toImmutableList()
	}
}
