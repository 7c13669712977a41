/*
 * Supplies item content for a lazy list: each call renders AssetGalleryRowItem for the stored row
 * with 8 dp of horizontal padding, unless the composer lets the call be skipped. The first two
 * handlers are wrapped in SettingsComposablesLambda objects, which are kept in the composer's
 * remembered slots. A wrapper is rebuilt only when its handler changes or its slot is still empty,
 * so the row gets the same wrapper instances across recompositions. The third and fourth handlers
 * are passed through as they are. The two kind branches run the same steps and differ only in the
 * trace label and the byte tags given to the wrappers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.settings.view.SettingsComposablesLambda
import com.galrotro.listingdetail.presentation.props.AssetGalleryRow

// Lazy list item content that renders one gallery row; [kind] selects the call site.
class AssetGalleryComposablesRowItemLambda(
    val row: AssetGalleryRow,
    val firstHandler: Function1<*, *>,
    val secondHandler: Function1<*, *>,
    val thirdHandler: Function1<*, *>,
    val fourthHandler: Function1<*, *>,
    val kind: Byte
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Composer.Empty marks a remembered slot that has never been written, so the wrappers are
        // built on first composition.
        val empty = Composer.Empty
        val second = secondHandler
        val first = firstHandler
        when (kind.toInt()) {
            0 -> {
                val gapComposer = composer as GapComposer
                // With mask 0x11 the test is false only when bit 4 is set and bit 0 is clear:
                // changed = 16 gives false, while 0 or 17 give true. The body runs only if
                // shouldExecute returns true.
                if (gapComposer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.listingdetail.view.compose.AssetGalleryComposables.AssetGalleryContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AssetGalleryComposables.kt:336)")
                    }
                    // The changed and rememberedValue calls use composer slots in sequence, so
                    // these pairs must stay in this order for each recomposition to read back the
                    // same slots.
                    val firstChanged = gapComposer.changed(first)
                    var firstRemembered = gapComposer.rememberedValue()
                    if (firstChanged || firstRemembered === empty) {
                        firstRemembered = SettingsComposablesLambda(first, 24.toByte())
                        gapComposer.updateRememberedValue(firstRemembered)
                    }
                    val firstWrapped = firstRemembered as (Any?) -> Unit
                    val secondChanged = gapComposer.changed(second)
                    var secondRemembered = gapComposer.rememberedValue()
                    if (secondChanged || secondRemembered === empty) {
                        secondRemembered = SettingsComposablesLambda(second, 25.toByte())
                        gapComposer.updateRememberedValue(secondRemembered)
                    }
                    val secondWrapped = secondRemembered as (Any?) -> Unit
                    val modifier = Modifier.padding(horizontal = 8.dp)
                    AssetGalleryComposables.AssetGalleryRowItem(
                        row,
                        firstWrapped,
                        secondWrapped,
                        thirdHandler as (Any?) -> Unit,
                        fourthHandler as (Any?) -> Unit,
                        modifier,
                        gapComposer,
                        1572864
                    )
                    // The end marker sits under the same isTraceInProgress check as the start and
                    // closes the section opened above.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the composer jumps past this group and keeps the row it
                    // rendered last time.
                    gapComposer.skipToGroupEnd()
                }
            }

            else -> {
                // Reached for any kind other than 0. The steps match the kind 0 branch but use
                // wrapper tags 26 and 27 and a different trace label.
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.listingdetail.view.compose.AssetGalleryComposables.AssetGalleryContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AssetGalleryComposables.kt:371)")
                    }
                    val firstChanged = gapComposer.changed(first)
                    var firstRemembered = gapComposer.rememberedValue()
                    if (firstChanged || firstRemembered === empty) {
                        firstRemembered = SettingsComposablesLambda(first, 26.toByte())
                        gapComposer.updateRememberedValue(firstRemembered)
                    }
                    val firstWrapped = firstRemembered as (Any?) -> Unit
                    val secondChanged = gapComposer.changed(second)
                    var secondRemembered = gapComposer.rememberedValue()
                    if (secondChanged || secondRemembered === empty) {
                        secondRemembered = SettingsComposablesLambda(second, 27.toByte())
                        gapComposer.updateRememberedValue(secondRemembered)
                    }
                    val secondWrapped = secondRemembered as (Any?) -> Unit
                    val modifier = Modifier.padding(horizontal = 8.dp)
                    AssetGalleryComposables.AssetGalleryRowItem(
                        row,
                        firstWrapped,
                        secondWrapped,
                        thirdHandler as (Any?) -> Unit,
                        fourthHandler as (Any?) -> Unit,
                        modifier,
                        gapComposer,
                        1572864
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
        }
    }
}
