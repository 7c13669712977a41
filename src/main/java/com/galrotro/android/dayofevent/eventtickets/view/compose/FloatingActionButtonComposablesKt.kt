/*
 * Supplies sample widget data and Android Studio previews for the floating action buttons.
 * MOCK_FABS is a two-item ActionButtons widget, and each item is turned into button props through
 * FloatingButtonsProps.mapToFloatingButtonProps with an empty click handler. The two previews wrap
 * these props in FloatingButtonsProps and render them through
 * FloatingActionButtonComposables.ActionButtons inside SgPreview: one preview shows the full list,
 * the other only the first item.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.toImmutableList

import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.ActionButtons
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.ActionButtons.ActionButton
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The two items share a title, seller and category and differ only in subtitle and background
 * colour, so the multi-button preview shows whether stacked buttons stay distinguishable by
 * colour.
 */
public val MOCK_FABS: ActionButtons = ActionButtons(
    type = "action_buttons",
    id = "8420026b570f29d7051559dce5026fb1cb6b9955",
    ttl = 1234,
    note = "Hello world",
    items = listOf(
        ActionButton(
            type = "button",
            action = "action",
            data = ActionButton.Data(
                seller_id = 1931,
                title = "Acme FAB",
                subtitle = "Acme",
                action_url = "https://tickets.example?seats=201%2C8%2C6&seats=201%2C8%2C7&seats=201%2C10%2C1&seats=201%2C10%2C2&seats=L236B%2C1%2C6&seats=L238A%2C1%2C1&seats=L238A%2C1%2C2&event_id=5677000&client_types=Staff+Tester&crm_id=21015",
                foreground_color = "#ffffff",
                background_color = "#ff5b49",
                category = ActionButton.Data.UiCategory.FOOD,
                loyalty_program = false
            )
        ),
        ActionButton(
            type = "button",
            action = "action",
            data = ActionButton.Data(
                seller_id = 1931,
                title = "Acme FAB",
                subtitle = "Google",
                action_url = "https://tickets.example?seats=201%2C8%2C6&seats=201%2C8%2C7&seats=201%2C10%2C1&seats=201%2C10%2C2&seats=L236B%2C1%2C6&seats=L238A%2C1%2C1&seats=L238A%2C1%2C2&event_id=5677000&client_types=Staff+Tester&crm_id=21015",
                foreground_color = "#ffffff",
                background_color = "#40b5e7",
                category = ActionButton.Data.UiCategory.FOOD,
                loyalty_program = false
            )
        )
    )
)

/**
 * Props for the first mock item alone, with a click handler that does nothing, usable wherever a
 * single button needs sample input.
 */
public val MOCK_FAB: FloatingButtonProps = FloatingButtonsProps.mapToFloatingButtonProps(
    MOCK_FABS.items[0],
) {}

@Composable
@Preview(showBackground = true)
public fun PreviewMultipleFloatingButtons() {
    SgPreview {
        // Built once inside remember, so recomposition reuses the same props object and the
        // visibility key in ActionButtons does not change. Because the composable reverses the
        // list, the #40b5e7 button appears above the #ff5b49 one.
        val buttons = remember {
            FloatingButtonsProps(
                buttons = MOCK_FABS.items.map { floatingButton ->
                    FloatingButtonsProps.mapToFloatingButtonProps(floatingButton) {}
                }.toImmutableList()
            )

        }

        FloatingActionButtonComposables.ActionButtons(props = buttons)
    }
}

@Composable
@Preview(showBackground = true)
public fun PreviewSingleFloatingButton() {
    SgPreview {
        // A one-item list checks the smallest non-empty case: the block still animates in, and one
        // button sits alone in the corner with no spacing applied.
        val buttons = remember {
            FloatingButtonsProps(
                buttons = listOf(
                    FloatingButtonsProps.mapToFloatingButtonProps(MOCK_FABS.items[0]) {},
                ).toImmutableList()
            )

        }

        FloatingActionButtonComposables.ActionButtons(props = buttons)
    }
}
