package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.ExpandableText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.event.ui.listing.filters.ComposeListingFilters.Props.FilterItem
import com.galrotro.android.image.compose.SgImage
import java.math.BigDecimal
import java.math.BigInteger

/**
 * One class backs several lambdas. classId picks the body, and value holds the one captured
 * object, whose type depends on classId. Each branch casts value accordingly, so a mismatched pair
 * throws ClassCastException.
 */
class FilterItemLambda(
    val classId: Byte,
    val value: Any?,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(arg0: Any?, arg1: Any?) {
        // Any classId other than 0, 1 or 2 treats value as a (BigDecimal?, BigDecimal?) callback.
        // It forwards both BigInteger arguments converted at scale 0, with null staying null. For
        // example, 150 becomes 150 and not 150.00.
        when (this.classId.toInt()) {
            0 -> {
                val filterItem = this.value as FilterItem
                val changed = arg1 as Int
                val composer = arg0 as GapComposer
                // The body runs unless the low two bits equal 2, meaning the caller says nothing
                // changed, and the composer allows skipping.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.event.ui.listing.filters.ComposeListingFilters.FilterItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ComposeListingFilters.kt:465)")
                    }
                    // Only FilterSwitch items may be paired with classId 0. Any other FilterItem
                    // fails this cast.
                    val item = (filterItem as FilterItem.FilterSwitch)

                    Switch(item.checked, item.onCheckedChange, null, false, null, composer, 0, 60)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val summary = this.value as String?
                val changed = arg1 as Int
                val composer = arg0 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.event.ui.listing.filters.PackagesBottomSheetComposables.VipPackageItem.<anonymous> (PackagesBottomSheetComposables.kt:161)")
                    }
                    // Null and non-null summaries use different replace-group keys. When the
                    // summary appears or disappears, the group is therefore replaced instead of
                    // reusing the other branch's slots.
                    if (summary == null) {
                        composer.startReplaceGroup(1443820338)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1443820339)
                        // The summary text is parsed as markdown and styled with Text4 before
                        // ExpandableText shows it in the tertiary colour.
                        ExpandableText(
                            buildDesignSystemAnnotatedTextFromMarkdown(
                                summary,
                                DesignSystemTypography.Style.Text4,
                                null,
                                null,
                                composer,
                                48,
                                124,
                            ),
                            4,
                            null,
                            DesignSystemTypography.Color.Tertiary,
                            composer,
                            196656,
                            28,
                        )
                        composer.end(false)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val uiModel = this.value as ComposePerksFilterBottomSheet.PerkProps
                val changed = arg1 as Int
                val composer = arg0 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.event.ui.listing.filters.PerksFilterBottomSheetComposables.PerkFilterItem.<anonymous> (PerksFilterBottomSheetComposables.kt:77)")
                    }
                    // The perk icon is always drawn at a fixed 24dp square, whatever size the
                    // image at iconUrl has.
                    val modifier = Modifier.size(24.dp)
                    SgImage(
                        uiModel.seatFeature.iconUrl,
                        null,
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        432,
                        0,
                        32760,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                (this.value as (BigDecimal?, BigDecimal?) -> Unit).invoke(
                    (arg0 as BigInteger?)?.toBigDecimal(),
                    (arg1 as BigInteger?)?.toBigDecimal(),
                )
            }
        }
    }
}
