/*
 * Compose previews render sample widget data, with nothing in this file calling them. Most
 * previews hand one sample value to WidgetPreview. The auxiliary-button previews place
 * AuxiliaryItems.LayoutHorizontal inside SgPreview on a white background. The two generic-widget
 * previews draw every item of a list, each wrapped in AnalyticsVisibilityTracker. Every callback
 * is an empty lambda, so interactions in a preview have no effect.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The suppression covers the class and its private functions, which nothing here calls.
 */
@Suppress("unused")
class Previews {

    @WidgetPreview
    @Composable
    private fun PreviewParagraphItem() {
        WidgetPreview(paragraphItem)
    }

    @PreviewsCombined
    @Composable
    private fun PreviewImage() {
        // Only this single-widget preview fixes a height, 200.dp. The other WidgetPreview calls
        // pass no modifier.
        WidgetPreview(image, Modifier.height(200.dp))
    }

    @WidgetPreview
    @Composable
    private fun PreviewDateHeadline() {
        WidgetPreview(dateHeadline)
    }

    @WidgetPreview
    @Composable
    private fun PreviewNameIsDallasHeadline() {
        WidgetPreview(nameIsDallasHeadline)
    }

    @PreviewsCombined
    @Composable
    private fun PreviewDateLabelValue() {
        WidgetPreview(dateLabelValue)
    }

    @PreviewsCombined
    @Composable
    private fun PreviewItemActionButtonLight() {
        WidgetPreview(itemActionButtonLight)
    }

    @PreviewsCombined
    @Composable
    private fun PreviewItemActionButtonPrimary() {
        WidgetPreview(itemActionButtonPrimary)
    }

    @PreviewsCombined
    @Composable
    private fun PreviewRowButton() {
        WidgetPreview(rowButton)
    }

    @PreviewsCombined
    @Composable
    private fun PreviewButtonsAuxiliaryHorizontal() {
        // The white RectangleShape background sits behind the buttons. Both onItemClicked and
        // dispatch are empty, so clicks and dispatched events are dropped.
        SgPreview(modifier = Modifier.background(Color.White, RectangleShape)) {
            AuxiliaryItems.LayoutHorizontal(
                auxiliaryItems = buttonsAuxiliaryHorizontal.auxiliaryItems,
                onItemClicked = {},
                dispatch = {}
            )
        }
    }

    @PreviewsCombined
    @Composable
    private fun PreviewButtonsAuxiliaryHorizontalLongText() {
        // The setup matches the horizontal preview above, and only the sample data differs.
        SgPreview(modifier = Modifier.background(Color.White, RectangleShape)) {
            AuxiliaryItems.LayoutHorizontal(
                auxiliaryItems = buttonsAuxiliaryHorizontalLongText.auxiliaryItems,
                onItemClicked = {},
                dispatch = {}
            )
        }
    }

    @PreviewsCombined
    @Composable
    private fun PreviewThreeAuxiliaryButtons() {
        // The setup is the same again, this time fed threeAuxiliaryButtons.
        SgPreview(modifier = Modifier.background(Color.White, RectangleShape)) {
            AuxiliaryItems.LayoutHorizontal(
                auxiliaryItems = threeAuxiliaryButtons.auxiliaryItems,
                onItemClicked = {},
                dispatch = {}
            )
        }
    }

    @PreviewsCombined
    @Composable
    private fun PreviewGenericWidgetsWithLabels() {
        // height(2000.dp) comes before background, so the white fill covers the whole 2000.dp
        // area. forEach emits all items one after another in that single tall preview.
        SgPreview(modifier = Modifier
            .height(2000.dp)
            .background(Color.White)) {
            GenericWidgetsWithLabels.items.forEach {
                // The tracker takes the item's analytics and passes a modifier into the content
                // lambda. GenericWidget receives that modifier, so the tracker's modifier applies
                // to the drawn widget. dispatch is empty, so anything it sends goes nowhere.
                AnalyticsVisibilityTracker(
                    analytics = it.analytics,
                    dispatch = {}
                ) { modifier ->
                    GenericWidget(
                        modifier = modifier,
                        data = it,
                        onClicked = {
                            // no-op
                        }
                    )
                }
            }
        }
    }

    @PreviewsCombined
    @Composable
    private fun PreviewGenericWidgetsWithoutLabels() {
        SgPreview(modifier = Modifier
            .height(2000.dp)
            .background(Color.White)) {
            // This mirrors the labelled preview above and only swaps the source list.
            GenericWidgetsWithoutLabels.items.forEach {
                AnalyticsVisibilityTracker(
                    analytics = it.analytics,
                    dispatch = {}
                ) { modifier ->
                    GenericWidget(
                        modifier = modifier,
                        data = it,
                        onClicked = {
                            // no-op
                        }
                    )
                }
            }

        }
    }


    @WidgetPreview
    @Composable
    private fun PreviewBulletedItemSingleLine() {
        // This preview and the next form a pair, with single-line and multi-line bulleted sample
        // data.
        WidgetPreview(bulletedItemSingleLine)
    }

    @WidgetPreview
    @Composable
    private fun PreviewBulletedItemMultiLine() {
        WidgetPreview(bulletedItemMultiLine)
    }

    @WidgetPreview
    @Composable
    private fun PreviewEligibleToUpgradeLabelValue() {
        WidgetPreview(eligibleToUpgradeLabelValue)
    }

    @WidgetPreview
    @Composable
    private fun PreviewPriceLabelAndValue() {
        WidgetPreview(priceLabelAndValue)
    }

    @WidgetPreview
    @Composable
    private fun PreviewPriceLabelAndMultilineValue() {
        // The label is the same kind as in the previous preview, but its value spans several
        // lines.
        WidgetPreview(priceLabelAndMultilineValue)
    }

}
