/*
 * Turns a list of generic content props into Compose UI. GenericWidgetListView stacks the items in
 * a column, and GenericWidgetItem picks a renderer by props subtype. Each renderer is an extension
 * composable that reads its own props and passes user taps back as actions through onAction.
 * onNavigate only reaches Row items and nested lists. Text values become display strings through
 * toUserDisplayString, which needs the current Android context, so it can only run inside
 * composition.
 */
package com.galrotro.rally.view.legacy.widgets.generic.compose

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.drawableImageBitmap
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.formatting.number.compose.decimalCurrencyFormatter
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import com.galrotro.rally.view.legacy.widgets.generic.compose.carousel.GenericContentCarousel
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericRowComposables
import kotlinx.collections.immutable.ImmutableList

object GenericWidgetsComposables {

  @Composable
  fun GenericWidgetListView(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues? = null,
    genericWidgetsProps: ImmutableList<GenericContentProps>,
    onAction: (GenericContent.Item.ItemAction.Action) -> Unit,
    onNavigate: (Any) -> Unit,
  ) {
    // Items are laid out top to bottom in list order with no spacing of their own. Any gap comes
    // from each item's own padding or from Spacer items.
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      genericWidgetsProps.forEach {
        // paddingValues goes to every item, but only the Button branch reads it. Every other item
        // type keeps its fixed padding.
        GenericWidgetItem(
          genericWidgetProps = it,
          paddingValue = paddingValues,
          onAction = onAction,
          onNavigate = onNavigate,
        )
      }
    }
  }

  @Composable
  fun GenericWidgetItem(
    genericWidgetProps: GenericContentProps,
    paddingValue: PaddingValues?,
    onAction: (GenericContent.Item.ItemAction.Action) -> Unit,
    onNavigate: (Any) -> Unit,
  ) {
    // Each props subtype maps to one renderer. Adding a subtype means adding a branch here, or
    // that item will not draw.
    when (genericWidgetProps) {
      is GenericContentProps.Spacer -> {
        // Spacer items carry no size and always produce a fixed 8dp vertical gap.
        Spacer(modifier = Modifier.height(8.dp))
      }
      is GenericContentProps.Button -> {
        genericWidgetProps.Button(
          paddingValues = paddingValue,
          onAction = onAction,
        )
      }
      is GenericContentProps.Row -> {
        // GenericRowItem is an extension inside GenericRowComposables, so it is called through
        // that object's scope. onNavigate is passed as its tracking click callback, not as a
        // normal click.
        with(GenericRowComposables) {
          GenericRowItem(
            item = genericWidgetProps.item,
            onClick = onAction,
            onTrackingClick = onNavigate,
            modifier = Modifier.paddingLayoutMargins(),
          )
        }
      }
      is GenericContentProps.List -> {
        // Nested lists call back into GenericWidgetItem, so lists can hold lists to any depth.
        // Padding passed to this list is not forwarded to the nested items.
        genericWidgetProps.ListItems(
          onAction = onAction,
          onNavigate = onNavigate,
        )
      }
      is GenericContentProps.Headline -> {
        genericWidgetProps.Headline()
      }
      is GenericContentProps.Paragraph -> {
        genericWidgetProps.Paragraph()
      }
      is GenericContentProps.Label -> {
        genericWidgetProps.Label()
      }
      is GenericContentProps.LabelValue -> {
        genericWidgetProps.LabelValue()
      }
      is GenericContentProps.Keyline -> {
        // Keyline reads nothing from its props; every keyline draws the same divider.
        Keyline()
      }
      is GenericContentProps.RowButton -> {
        genericWidgetProps.RowButton(onAction = onAction)
      }
      is GenericContentProps.LineItems -> {
        genericWidgetProps.LineItems()
      }
      is GenericContentProps.AuxiliaryButtons -> {
        genericWidgetProps.AuxiliaryButtons(onAction = onAction)
      }
      is GenericContentProps.BulletedItem -> {
        genericWidgetProps.BulletedItem()
      }
      is GenericContentProps.Carousel -> {
        GenericContentCarousel(
          carousel = genericWidgetProps,
          onActionClick = onAction,
        )
      }
      is GenericContentProps.CompactRow -> {
        genericWidgetProps.CompactRow(onAction = onAction)
      }
      is GenericContentProps.Image -> {
        genericWidgetProps.Image(onAction = onAction)
      }
    }
  }

  @Composable
  fun GenericContentProps.Paragraph.Paragraph() {
    // Paragraphs use the list item horizontal spacing and a fixed 8dp above and below.
    DesignSystemText(
      modifier = Modifier.padding(
        horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
        vertical = 8.dp,
      ),
      text = text.toUserDisplayString(),
      style = DesignSystemTypography.Style.Text2,
    )
  }

  @Composable
  fun GenericContentProps.Headline.Headline() {
    // Headlines get the medium vertical spacing above and 8dp below. This spaces them apart from
    // the content before them more than from what follows.
    DesignSystemText(
      modifier = Modifier.padding(
        start = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
        top = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
        end = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
        bottom = 8.dp,
      ),
      text = text.toUserDisplayString(),
      style = DesignSystemTypography.Style.Heading4,
    )
  }

  @Composable
  fun GenericContentProps.Label.Label() {
    // Label matches Headline's layout but uses the standard top spacing and a strong body style in
    // place of a heading style.
    DesignSystemText(
      modifier = Modifier.padding(
        start = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
        top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
        end = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
        bottom = 8.dp,
      ),
      text = text.toUserDisplayString(),
      style = DesignSystemTypography.Style.Text2Strong,
    )
  }

  @Composable
  fun GenericContentProps.LabelValue.LabelValue() {
    // Renders a two-column pair: a label of fixed width followed by a value that fills the rest of
    // the row.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp, vertical = 12.dp),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
    ) {
      // The label is capped at 100dp wide so values line up across stacked LabelValue rows. A null
      // label shows as blank text, which keeps that column in place.
      DesignSystemText(
        modifier = Modifier.width(100.dp),
        text = label ?: "",
        style = DesignSystemTypography.Style.Text2Strong,
      )
      // When valueMultiline is false the value is cut to one line with an ellipsis. When it is
      // true, Int.MAX_VALUE lets it wrap without limit.
      DesignSystemText(
        modifier = Modifier.fillMaxWidth(),
        text = value.toUserDisplayString(),
        style = DesignSystemTypography.Style.Text2,
        color = DesignSystemTypography.Color.Secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (valueMultiline) Int.MAX_VALUE else 1,
      )
    }
  }

  @Composable
  fun GenericContentProps.BulletedItem.BulletedItem() {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = 20.dp,
          top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
          end = 20.dp,
          bottom = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
        ),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
    ) {
      // The bullet drawable is turned 45 degrees. Its top padding uses the grouped spacing to
      // bring it closer to the first text line, since the row aligns children to the top.
      Image(
        bitmap = drawableImageBitmap(drawableRes = R.drawable.sg_ic_generic_bullet),
        contentDescription = null,
        modifier = Modifier
          .rotate(degrees = 45F)
          .padding(
            top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
          ),
      )

      DesignSystemText(
        modifier = Modifier.fillMaxWidth(),
        text = text.toUserDisplayString(),
        style = DesignSystemTypography.Style.Text3,
      )
    }
  }

  @Composable
  fun GenericContentProps.RowButton.RowButton(
    onAction: (GenericContent.Item.ItemAction.Action) -> Unit,
  ) {
    // The clickable comes before padding, so the tap area covers the full padded row and not just
    // the text and chevron.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable {
          onAction(action)
        }
        .padding(
          horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
          vertical = 12.dp,
        ),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
    ) {
      // Weight 1 makes the text take all leftover width, which pushes the chevron to the end edge.
      // Long text wraps instead of pushing the chevron out.
      DesignSystemText(
        modifier = Modifier.weight(1F),
        text = text,
        style = DesignSystemTypography.Style.Text1Strong,
      )

      Icon(
        bitmap = drawableImageBitmap(drawableRes = R.drawable.sg_ic_more_chevron),
        contentDescription = null,
      )
    }
  }

  @Composable
  fun GenericContentProps.CompactRow.CompactRow(
    onAction: (GenericContent.Item.ItemAction.Action) -> Unit,
  ) {
    // The modifier order sets the tap area. The 20dp horizontal padding is applied before
    // clickable, so the side margins are not tappable. The 8dp vertical padding comes after, so it
    // is part of the tap area.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .ifNotNull(
          item.action,
        ) {
          // Only rows whose item has an action become clickable; rows without one ignore taps.
          clickable {
            onAction(it)
          }
        }
        .padding(vertical = 8.dp),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
    ) {
      // The icon is shown only for a non-null, non-empty URL. It is capped at 24dp wide and nudged
      // down with grouped spacing so it lines up with the text.
      if (item.image?.url.isNotNullOrEmpty()) {
        SgImage(
          url = item.image?.url,
          description = null,
          modifier = Modifier
            .sizeIn(maxWidth = 24.dp)
            .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
        )
      }

      // Only the first primary title is drawn. With no titles, or a first title with null text,
      // the row shows only the optional icon.
      item.primaryTitles.firstOrNull()
        ?.text
        ?.let { text ->
          DesignSystemText(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically),
            text = text,
            style = DesignSystemTypography.Style.Text3,
          )
        }
    }
  }

  @Composable
  fun GenericContentProps.Image.Image(
    onAction: (GenericContent.Item.ItemAction.Action) -> Unit,
  ) {
    // The image fills the width and is cropped to fit. Its accessibility text is passed as the
    // description, and taps only do something when an action is present.
    SgImage(
      url = this.url,
      description = this.accessibilityText,
      contentScale = ContentScale.Crop,
      modifier = Modifier
        .ifNotNull(
          action,
        ) {
          clickable {
            onAction(it)
          }
        }
        .fillMaxWidth(),
    )
  }

  @Composable
  fun GenericContentProps.AuxiliaryButtons.AuxiliaryButtons(
    onAction: (GenericContent.Item.ItemAction.Action) -> Unit,
  ) {
    // Both button props and the action callback go straight to AuxiliaryButtonsLayout. This
    // function only adds full width and the standard horizontal and 8dp vertical padding.
    AuxiliaryButtonsLayout(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
          vertical = 8.dp,
        ),
      button1 = button1,
      button2 = button2,
      handleAction = onAction,
    )
  }

  @Composable
  fun Keyline() {
    DesignSystemDivider(
      modifier = Modifier
        .fillMaxWidth()
        .paddingLayoutMargins(),
    )
  }

  @Composable
  fun GenericContentProps.LineItems.LineItems() {
    // Rows in the column are separated by grouped spacing, and the same spacing pads the column
    // top and bottom.
    Column(
      modifier = Modifier
        .padding(
          horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
          vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
        ),
      verticalArrangement = Arrangement.spacedBy(space = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
      horizontalAlignment = Alignment.Start,
    ) {
      // An empty items list still draws the padded column and the trailing spacer, leaving a blank
      // gap.
      items.forEach {
        LineItem(item = it)
      }
    }

    // The spacer sits outside the column. It is emitted into the caller's layout as a sibling
    // after the column, adding standard vertical space below the whole block.
    DesignSystemSpacer(
      spacing = Spacing.Vertical.Standard,
    )
  }

  @Composable
  fun LineItem(item: GenericContentProps.LineItems.LineItem) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
    ) {
      // Style and color share one rule: TOTAL lines use regular Text4 in the secondary color, and
      // every other type uses strong Text4 in the money color. Label and amount always match.
      val style = when (item.type) {
        GenericContentProps.LineItems.LineItem.Type.TOTAL -> DesignSystemTypography.Style.Text4
        else -> DesignSystemTypography.Style.Text4Strong
      }

      val color = when (item.type) {
        GenericContentProps.LineItems.LineItem.Type.TOTAL -> DesignSystemTypography.Color.Secondary
        else -> DesignSystemTypography.Color.Money
      }

      // Weight 1 lets the label take the remaining width, so the amount sits at its natural width
      // against the end edge. A null label shows as empty text.
      DesignSystemText(
        modifier = Modifier.weight(1f),
        text = item.label ?: "",
        style = style,
        color = color,
      )

      // The formatter is fetched on every recomposition of this row and read through its value
      // property when the amount is formatted.
      val currencyFormatter = decimalCurrencyFormatter()
      // The amount text is left out whenever the currency value, its inner value, or the
      // formatter's result is null. In that case only the label shows.
      item.currencyValue?.value?.let { currencyFormatter.value.invoke(it) }?.let {
        DesignSystemText(
          text = it,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = style,
          color = color,
        )
      }
    }
  }

  @Composable
  fun GenericContentProps.List.ListItems(
    onAction: (GenericContent.Item.ItemAction.Action) -> Unit,
    onNavigate: (Any) -> Unit,
  ) {
    // This column adds no modifiers or spacing. Nested items sit straight against each other,
    // using only their own padding.
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      items.forEach {
        GenericWidgetItem(
          genericWidgetProps = it,
          paddingValue = null,
          onAction = onAction,
          onNavigate = onNavigate,
        )
      }
    }
  }

  @Composable
  fun GenericContentProps.Button.Button(
    paddingValues: PaddingValues?,
    onAction: (GenericContent.Item.ItemAction.Action) -> Unit,
  ) {
    // A null paddingValues falls back to 20dp horizontal and 12dp vertical. Nested buttons always
    // get this default, because ListItems passes null.
    val finalPaddingValues: PaddingValues =
      paddingValues ?: PaddingValues(horizontal = 20.dp, vertical = 12.dp)

    // The style and the click both come from the same action. The action's button type picks the
    // look, and the full action object is sent to onAction.
    DesignSystemTextButton(
      style = buttonStyle(action),
      text = text,
      modifier = Modifier
        .fillMaxWidth()
        .padding(finalPaddingValues),
      onClick = {
        onAction(action)
      },
    )
  }

  @Composable
  fun buttonStyle(action: GenericContent.Item.ItemAction.Action): DesignSystemButtonStyle {
    // The style is cached with the button type as its key, so it is only worked out again when
    // that type changes, not when other action fields change.
    return remember(action.meta?.buttonType) {
      // A missing meta or button type counts as LIGHT. For example, an action with meta null gives
      // Secondary, while PRIMARY or AUXILIARY both give Primary.
      when (action.meta?.buttonType ?: GenericContent.Item.ItemAction.Action.Meta.ButtonType.LIGHT) {
        GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
        GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY,
        -> DesignSystemButtonStyle.Primary

        GenericContent.Item.ItemAction.Action.Meta.ButtonType.LIGHT -> DesignSystemButtonStyle.Secondary
      }
    }
  }

  @Composable
  fun GenericContentProps.TextValue.toUserDisplayString(): String {
    // The when covers the three TextValue kinds shown. Plain strings pass through, while dates and
    // ticket meta need the Android context or resources.
    return when (this) {
      is GenericContentProps.TextValue.StringLabel -> {
        this.string
      }
      is GenericContentProps.TextValue.DateLabel -> {
        // date.time is used as epoch milliseconds. The flags ask for weekday, date, year and time
        // together, with all names shortened, laid out per the device locale.
        DateUtils.formatDateTime(
          LocalContext.current,
          this.date.time,
          DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL,
        )
      }
      is GenericContentProps.TextValue.TicketMetaLabel -> {
        // Ticket meta formats itself from the current context's resources, so the text follows the
        // device's resources, such as its language.
        this.ticketMeta.displayValue(LocalContext.current.resources)
      }
    }
  }
}
