/*
 * Turns a ticket's metadata entries into styled barcode labels and draws them beside a ticket
 * barcode. toBarcodeLabels maps each TicketMeta to a BarcodeLabelProps variant and folds a row and
 * seat pair into one combined entry. EventTicketsBarcodeTicketLabels then stacks those props as
 * text, taking style and color from the variant. The square views show a section, or a row and
 * seat split by a divider, each through SquareBarcodeLabel as a small caption over a value. No
 * state is kept, so the label list is rebuilt on every call.
 */
package com.galrotro.eventtickets.view.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.R

public object EventTicketsBarcodeLineItemComposables {

  /**
   * The variant, not the text, picks the typography. Gate and Level use Text3Strong, Other uses
   * Text2Strong, and RowSeat uses the smaller Text4 in the secondary color. Every other variant
   * uses the primary color.
   */
  public sealed interface BarcodeLabelProps {

    public val text: String

    public fun toDesignSystemTypeStyle(): DesignSystemTypography.Style {
      return when (this) {
        is Gate,
        is Level -> DesignSystemTypography.Style.Text3Strong

        is Other -> DesignSystemTypography.Style.Text2Strong
        is RowSeat -> DesignSystemTypography.Style.Text4
      }
    }

    public fun toDesignSystemTextColor(): DesignSystemTypography.Color {
      return when (this) {
        is RowSeat -> DesignSystemTypography.Color.Secondary
        else -> DesignSystemTypography.Color.Primary
      }
    }

    public data class RowSeat(
      override val text: String,
    ) : BarcodeLabelProps

    public data class Level(
      override val text: String,
    ) : BarcodeLabelProps

    public data class Gate(
      override val text: String,
    ) : BarcodeLabelProps

    public data class Other(
      override val text: String,
    ) : BarcodeLabelProps
  }

  /**
   * Returns labels in input order and skips any entry whose own display value is null. Worked
   * example: for [GATE, ROW, SEAT] the ROW entry is dropped, GATE becomes a Gate label, and SEAT
   * becomes one RowSeat label built from both row and seat, so the result holds two labels.
   */
  public fun List<TicketMeta>.toBarcodeLabels(
    context: Context,
  ): ArrayList<BarcodeLabelProps> {
    // de-dupe row and seat, use combined value if found
    val metas = toMutableList()

    // Only the first ROW and the first SEAT entries are looked at, here and in the combined label.
    val row = firstOrNull { it.type == TicketMeta.Type.ROW }
    val seat = firstOrNull { it.type == TicketMeta.Type.SEAT }

    // Only one entry is removed, the earlier of the pair. The other stays in metas and produces
    // the combined label at its own position.
    if (row != null && seat != null) {
      firstOrNull { it.type == TicketMeta.Type.ROW || it.type == TicketMeta.Type.SEAT }
        ?.let { metas.remove(it) }
    }

    val props = arrayListOf<BarcodeLabelProps>()

    metas.forEach { meta ->
      val value = listOf(meta).displayValue(meta.type, context.resources) ?: return@forEach

      val p = when (meta.type) {
        TicketMeta.Type.ROW, TicketMeta.Type.SEAT -> {
          // When only one of row or seat exists, it falls back to a plain Other label with its own
          // value.
          if (row != null && seat != null) {
            BarcodeLabelProps.RowSeat(listOf(row, seat).displayValue(context.resources))
          } else {
            BarcodeLabelProps.Other(value)
          }
        }

        TicketMeta.Type.LEVEL -> BarcodeLabelProps.Level(value)
        TicketMeta.Type.GATE -> BarcodeLabelProps.Gate(value)

        else -> BarcodeLabelProps.Other(value)
      }

      props.add(p)
    }

    return props
  }

  @Composable
  public fun EventTicketsBarcodeTicketLabels(
    props: List<BarcodeLabelProps>,
    modifier: Modifier = Modifier,
  ) {
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(2.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      props.forEach {
        DesignSystemText(
          text = it.text,
          style = it.toDesignSystemTypeStyle(),
          color = it.toDesignSystemTextColor(),
        )
      }
    }
  }

  @Composable
  public fun EventTicketsBarcodeSquareSectionView(
    section: String,
  ) {
    SquareBarcodeLabel(
      label = stringResource(R.string.event_tickets_barcode_line_item_section_label),
      value = section,
    )
  }

  @Composable
  public fun EventTicketsSquareTicketRowSeatView(row: String, seat: String) {
    Row(
      modifier = Modifier.height(IntrinsicSize.Min),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      SquareBarcodeLabel(
        modifier = Modifier.weight(1f),
        label = stringResource(R.string.event_tickets_barcode_line_item_row_label),
        value = row,
      )

      Divider(
        modifier = Modifier
          .fillMaxHeight(fraction = 0.75f)
          .width(1.dp),
        color = DesignSystemTheme.colors.divider,
      )

      SquareBarcodeLabel(
        modifier = Modifier
          .weight(1f)
          .padding(start = 16.dp),
        label = stringResource(R.string.event_tickets_barcode_line_item_seat_label),
        value = seat,
      )
    }
  }

  @Composable
  public fun SquareBarcodeLabel(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
  ) {
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      DesignSystemText(
        text = label,
        style = DesignSystemTypography.Style.Uppercase,
        color = DesignSystemTypography.Color.Tertiary,
      )

      DesignSystemText(
        text = value,
        style = DesignSystemTypography.Style.Text2Strong,
        color = DesignSystemTypography.Color.Primary,
      )
    }
  }
}
