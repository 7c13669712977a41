/*
 * Renders the body of a bottom sheet for choosing how listings are sorted: a header followed by up
 * to three outlined option buttons, one per sort method, each gated by a flag in Props.
 * SheetContent reads the current selection from Props and passes each button a fixed enum value
 * plus callbacks bound to that value. SortOptionButton maps the value to a title and description
 * and animates its border between selected and unselected colors. Taps report the choice upward
 * through setSortMethod, and onFinishedStateChange fires after a border animation completes.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.event.ListingSortMethod

object SortMethodBottomSheetComposables {

  /**
   * By default all three options are shown and nothing is selected: a null listingSortMethod never
   * equals an enum constant, so no button is highlighted. Both callbacks default to no-ops.
   */
  data class Props(
    val isVisible: Boolean = false,
    val isBestSeatEnabled: Boolean = true,
    val isDealScoreEnabled: Boolean = true,
    val isPriceEnabled: Boolean = true,
    val listingSortMethod: ListingSortMethod? = null,
    val setSortMethod: (ListingSortMethod) -> Unit = {},
    val onFinishedStateChange: () -> Unit = {},
  )

  @Composable
  fun SheetContent(
    modifier: Modifier = Modifier,
    props: Props,
  ) {
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      BottomSheetHeader(title = stringResource(id = R.string.event_sort_sheet_header))

      Column(
        modifier = Modifier
          .padding(
            vertical = 20.dp
          ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
      ) {
        // The on-screen order is always deal score, price, best seat, whatever is selected. A
        // false flag drops that button, and if all three flags are false only the header is shown.
        if (props.isDealScoreEnabled) {
          SortOptionButton(
            isSelected = props.listingSortMethod == ListingSortMethod.SORT_BY_DEAL_SCORE,
            listingSortMethod = ListingSortMethod.SORT_BY_DEAL_SCORE,
            selectSortCallback = { props.setSortMethod(ListingSortMethod.SORT_BY_DEAL_SCORE) },
            onFinishedStateChange = { props.onFinishedStateChange() }
          )
        }
        if (props.isPriceEnabled) {
          SortOptionButton(
            isSelected = props.listingSortMethod == ListingSortMethod.SORT_BY_PRICE,
            listingSortMethod = ListingSortMethod.SORT_BY_PRICE,
            selectSortCallback = { props.setSortMethod(ListingSortMethod.SORT_BY_PRICE) },
            onFinishedStateChange = { props.onFinishedStateChange() }
          )
        }
        if (props.isBestSeatEnabled) {
          SortOptionButton(
            isSelected = props.listingSortMethod == ListingSortMethod.SORT_BY_BEST_SEAT,
            listingSortMethod = ListingSortMethod.SORT_BY_BEST_SEAT,
            selectSortCallback = { props.setSortMethod(ListingSortMethod.SORT_BY_BEST_SEAT) },
            onFinishedStateChange = { props.onFinishedStateChange() }
          )
        }
      }
    }
  }

  /**
   * Holds no selection state of its own; isSelected comes from the caller and decides the border
   * color.
   */
  @Composable
  fun SortOptionButton(
    isSelected: Boolean,
    listingSortMethod: ListingSortMethod,
    selectSortCallback: () -> Unit,
    onFinishedStateChange: () -> Unit,
  ) {
    // This `when` covers every ListingSortMethod constant, so a new constant will not compile
    // until it is given a title here and a description below.
    val title = when (listingSortMethod) {
      ListingSortMethod.SORT_BY_DEAL_SCORE -> stringResource(id = R.string.sort_method_deal_score)
      ListingSortMethod.SORT_BY_PRICE -> stringResource(id = R.string.sort_method_price)
      ListingSortMethod.SORT_BY_BEST_SEAT -> stringResource(id = R.string.sort_method_best_seat)
    }

    val body = when (listingSortMethod) {
      ListingSortMethod.SORT_BY_DEAL_SCORE -> stringResource(id = R.string.sort_method_deal_score_description)
      ListingSortMethod.SORT_BY_PRICE -> stringResource(id = R.string.sort_method_price_description)
      ListingSortMethod.SORT_BY_BEST_SEAT -> stringResource(id = R.string.sort_method_best_seat_description)
    }

    // This is only the target color; the border itself uses the animated value below.
    val borderPrimary =
      if (isSelected) {
        DesignSystemTheme.colors.borderPrimarySelected
      } else {
        DesignSystemTheme.colors.borderPrimary
      }

    // Notifies the caller once the border color animation has settled
    val state = animateColorAsState(
      targetValue = borderPrimary,
      finishedListener = { onFinishedStateChange() },
    )

    // A click only reports the choice. The border changes once the caller updates
    // listingSortMethod and recomposes. For example, switching from price to deal score animates
    // two buttons, so onFinishedStateChange runs twice. Tapping the option that is already
    // selected animates nothing and triggers no call.
    OutlinedButton(
      onClick = { selectSortCallback() },
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp),
      shape = RoundedCornerShape(12.dp),
      border = BorderStroke(width = 1.dp, color = state.value),
      contentPadding = PaddingValues(20.dp),
    ) {
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
      ) {
        // The title uses the stronger primary style, and the description below uses a smaller
        // tertiary style, with the two 4dp apart.
        DesignSystemText(
          text = title,
          style = DesignSystemTypography.Style.Text1Strong,
          color = DesignSystemTypography.Color.Primary,
        )
        DesignSystemText(
          text = body,
          style = DesignSystemTypography.Style.Text3,
          color = DesignSystemTypography.Color.Tertiary
        )
      }
    }
  }
}
