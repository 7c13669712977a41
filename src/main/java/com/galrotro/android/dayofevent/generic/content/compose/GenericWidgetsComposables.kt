/*
 * Sample generic-content items for widget previews, plus a wrapper that renders one item. Each
 * item is a private top-level value built once when the file loads. The auxiliary button variants
 * come from buttonAuxiliaryOne through data-class copies, so they keep its tracking data and
 * differ only in label. WidgetPreview passes a single item through GenericContentApiToPropsMapper
 * into GenericWidgetListView inside SgPreview, so the preview shows the item after it has been
 * mapped to props. allItems gathers headlines, label/value rows, bullets, a paragraph, buttons,
 * line items and an image into one list.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import android.icu.util.Calendar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.dayofevent.generic.content.GenericContentApiToPropsMapper
import com.galrotro.domain.common.model.content.GenericContent.Item
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Link
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Meta.ActionMeta
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Meta.ButtonType
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Meta.TrackingItem
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Meta.TrackingMeta
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Track
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemDate
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemString
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemImage
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemLineItems
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemLineItems.LineItem
import com.galrotro.domain.common.model.content.GenericContent.Type
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.core.CurrencyValue

/**
 * The month argument is zero-based, so 1 selects the second month. set leaves the millisecond
 * field alone, so milliseconds keep the value from the current time read by getInstance.
 */
private val dateHeadline = ItemDate(
  type = Type.HEADLINE,
  "",
  false,
  label = null,
  value = Calendar.getInstance().apply { set(2023, 1, 2, 3, 4, 5) }.time,
)

/**
 * Headline whose value is a plain string, the string counterpart of dateHeadline.
 */
private val nameIsDallasHeadline = ItemString(
  type = Type.HEADLINE,
  "",
  false,
  label = null,
  value = "Hi, my name is Jordan",
)

/**
 * Same set call as dateHeadline but shown as a label/value row; it uses its own Calendar instance,
 * so its milliseconds can differ from dateHeadline's.
 */
private val dateLabelValue = ItemDate(
  type = Type.LABEL_VALUE,
  "",
  false,
  label = null,
  value = Calendar.getInstance().apply { set(2023, 1, 2, 3, 4, 5) }.time,
)

/**
 * Label/value row with a null label and only a value.
 */
private val eligibleToUpgradeLabelValue = ItemString(
  type = Type.LABEL_VALUE,
  "You're eligible to Upgrade",
  false,
  label = null,
  value = "You're eligible to Upgrade",
)

/**
 * Label/value row with both label and value set.
 */
private val priceLabelAndValue = ItemString(
  type = Type.LABEL_VALUE,
  "Price Label",
  false,
  label = "Price Label",
  value = "Price Label",
)

/**
 * Multiline variant with a long value, for checking how the value wraps.
 */
private val priceLabelAndMultilineValue = ItemString(
  type = Type.LABEL_VALUE_MULTILINE,
  "Price Label",
  false,
  label = "Price Label",
  value = "Price Label multiline lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
)

private val bulletedItemSingleLine = ItemString(
  type = Type.BULLETED_ITEM,
  "Bulleted Item",
  false,
  label = null,
  value = "Bulleted Item",
)

/**
 * Long text variant of the bullet, for checking wrapping against the single-line one.
 */
private val bulletedItemMultiLine = ItemString(
  type = Type.BULLETED_ITEM,
  "Bulleted Item. This could be very long and wrap over multiple lines",
  false,
  label = null,
  value = "Bulleted Item. This could be very long and wrap over multiple lines."
)

private val paragraphItem = ItemString(
  type = Type.PARAGRAPH,
  "Paragraph. This could be very long and wrap over multiple lines",
  false,
  label = null,
  value = "This policy (\u201cPrivacy Policy\u201d) describes how Example Tickets collects, uses, and discloses information via our mobile application and website located at www.tickets.example."
)

/**
 * Link button in PRIMARY style; itemActionButtonLight is identical except for ButtonType.LIGHT.
 */
private val itemActionButtonPrimary = ItemAction(
  type = Type.BUTTON,
  "Button Text",
  false,
  label = null,
  value = Link(
    label = "Button Text",
    meta = ActionMeta(
      buttonType = ButtonType.PRIMARY,
      null,
      actionUrl = "https://www.tickets.example",
      false,
    ),
  ),
)

private val itemActionButtonLight = ItemAction(
  type = Type.BUTTON,
  "Button Text",
  false,
  label = null,
  value = Link(
    label = "Button Text",
    meta = ActionMeta(
      buttonType = ButtonType.LIGHT,
      null,
      actionUrl = "https://www.tickets.example",
      false,
    ),
  ),
)

/**
 * AUXILIARY tracking button that carries an event tracking item; the auxiliary variants below are
 * copies of it.
 */
private val buttonAuxiliaryOne = ItemAction(
  type = Type.BUTTON,
  "Button Text",
  false,
  label = null,
  value = Track(
    label = "Button 1",
    meta = TrackingMeta(
      buttonType = ButtonType.AUXILIARY,
      null,
      actionUrl = "https://www.tickets.example",
      trackingItem = TrackingItem.EventTrackingItem(
        id = 1234L,
        data = "Blah",
      )
    ),
  )
)

/**
 * as? Track gives null if the value is not a Track, and the copy would then hold a null value.
 * Here the value is a Track, so only the label changes, to "Button 2".
 */
private val buttonAuxiliaryTwo = buttonAuxiliaryOne.copy(
  value = (buttonAuxiliaryOne.value as? Track)?.copy(label = "Button 2")
)

/**
 * Keeps buttonAuxiliaryOne's tracking data and swaps in a long label for checking wrapping.
 */
private val buttonAuxiliaryOneLongText = buttonAuxiliaryOne.copy(
  value = (buttonAuxiliaryOne.value as? Track)?.copy(
    label = "Button with a very long text that should wrap over multiple lines"
  )
)

/**
 * Built from buttonAuxiliaryTwo, so only the label differs from it.
 */
private val buttonAuxiliaryTwoLongText = buttonAuxiliaryTwo.copy(
  value = (buttonAuxiliaryTwo.value as? Track)?.copy(
    label = "Button with a very long text that should wrap over multiple lines",
  )
)

/**
 * Two short labels followed by one long label, in that order.
 */
private val threeAuxButtons = listOf(
  buttonAuxiliaryOne,
  buttonAuxiliaryTwo,
  buttonAuxiliaryOneLongText,
)

/**
 * Alias of buttonAuxiliaryOne, not a copy, so both names refer to the same instance.
 */
private val rowButton = buttonAuxiliaryOne

/**
 * Image item with accessibility text and a remote image URI; the last two Image arguments are
 * null.
 */
private val image = ItemImage(
  type = Type.IMAGE,
  "",
  false,
  value = ItemImage.Image(
    accessibilityText = "Accessibility text",
    uri = "https://tickets.example/images/image_uploads/6157daac-7130-432d-b055-2c163fd22f9a/seat_upgrade.png",
    null,
    null,
  ),
)

/**
 * The suppression covers the literal amounts below. Double.toBigDecimal builds the BigDecimal from
 * the double's string form, so 10.23 becomes exactly 10.23 and 1024.768 keeps its three decimal
 * places.
 */
@Suppress("MagicNumber")
private val allItems: List<Item> = listOf(
  dateHeadline,
  nameIsDallasHeadline,
  dateLabelValue,
  eligibleToUpgradeLabelValue,
  priceLabelAndValue,
  priceLabelAndMultilineValue,
  bulletedItemSingleLine,
  bulletedItemMultiLine,
  paragraphItem,
  itemActionButtonLight,
  itemActionButtonPrimary,
  rowButton,
  buttonAuxiliaryTwo,
  ItemLineItems(
    type = Type.LINE_ITEMS,
    "Line Item",
    false,
    label = "Line Items",
    lineItems = listOf(
      LineItem(
        type = ItemLineItems.Type.LINE_ITEM,
        label = "Item cost",
        value = CurrencyValue(
          amount = 10.23.toBigDecimal(),
          code = CurrencyCode.USD,
        ),
      ),
      LineItem(
        type = ItemLineItems.Type.LINE_ITEM,
        label = "Shipping fee",
        value = CurrencyValue(
          amount = 1.23.toBigDecimal(),
          code = CurrencyCode.USD,
        ),
      ),
      LineItem(
        type = ItemLineItems.Type.LINE_ITEM,
        label = "Example Tickets fee multilined line item label? idk if this is possible",
        value = CurrencyValue(
          amount = 420.68.toBigDecimal(),
          code = CurrencyCode.USD,
        ),
      ),
      LineItem(
        type = ItemLineItems.Type.LINE_ITEM,
        label = "",
        value = CurrencyValue(
          amount = 1024.768.toBigDecimal(),
          code = CurrencyCode.USD,
        ),
      ),
      LineItem(
        type = ItemLineItems.Type.TOTAL,
        label = "Total",
        value = CurrencyValue(
          amount = 1024.768.toBigDecimal(),
          code = CurrencyCode.USD,
        ),
      ),
    )
  ),
  image,
)

/**
 * Preview wrapper for a single item; the caller's modifier is chained last, after the fixed size
 * and background.
 */
@Composable
private fun WidgetPreview(
  item: Item,
  modifier: Modifier = Modifier,
) {
  // wrapContentSize comes before background, so the white fill covers only the content's measured
  // size, not the whole preview area.
  SgPreview(
    modifier = Modifier
      .wrapContentSize()
      .background(Color.White)
      .then(modifier)
  ) {
    // The mapper receives null and a one-element list holding the item; onClick ignores every
    // click, so taps do nothing in the preview.
    GenericWidgetsComposables.GenericWidgetListView(
      items = GenericContentApiToPropsMapper.map(null, listOf(item)),
      onClick = {},
    )
  }
}
