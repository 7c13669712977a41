/*
 * Draws one row of the ticket stack inside a lazy list. It fetches the ticket for the index from
 * indexedItems, while items is used only to decide which index is last. It converts the card's top
 * offset to pixels and draws a TicketStackCard. The card opens its own index when clicked, and its
 * graphics layer is built from the deck geometry, list state, flight animation and swipe handler.
 * The scope and index change flags are merged into a dirty mask that decides whether the row runs
 * again or is skipped. The click lambda and the layer block are cached in the composer and rebuilt
 * only when their inputs compare as changed.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import kotlinx.collections.immutable.ImmutableList

internal class TicketStackItemContent(
    private val indexedItems: List<TicketWithMetadata>,
    private val items: ImmutableList<TicketWithMetadata>,
    private val density: Density,
    private val openCard: (Int) -> Unit,
    private val geometry: DeckGeometry,
    private val listState: LazyListState,
    private val shift: () -> Float,
    private val flight: Animatable<Float, AnimationVector1D>,
    private val swipeToDismiss: CardSwipeToDismiss,
    private val focusedIndex: MutableState<Int?>,
    private val returnScroll: MutableFloatState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // If the caller gave no flag for scope, the composer is asked. 0b0100 records that scope
        // changed and 0b0010 that it did not.
        if ((changed and 0b0110) == 0) {
            dirty = (if (composer.changed(scope)) 0b0100 else 0b0010) or changed
        }
        if ((changed and 0b0011_0000) == 0) {
            dirty = dirty or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
        }
        // The body runs unless these masked flags equal exactly 0b1001_0010. When they do, the
        // group is skipped and the last output stays.
        if (composer.shouldExecute((dirty and 0b1001_0011) != 0b1001_0010, dirty and 1)) {
            val item = indexedItems[index]
            composer.startReplaceGroup(720807214)
            val isLast = index == items.lastIndex
            composer.startReplaceGroup(-530936678)
            // The top offset is computed inside its own replace group because
            // ticketCarouselCardTop takes the composer.
            val top = with(density) { ticketCarouselCardTop(item, composer).toPx() }
            composer.endReplaceGroup()

            // Suppose the index flags are 0b0001_0000 (unchanged). The XOR gives 32, which is not
            // above 32, and the masked value is 16, not 32. So only a changed openCard forces a
            // new lambda.
            val clickChanged = composer.changed(openCard) or
                (((dirty and 0b0111_0000) xor 0b0011_0000) > 32 && composer.changed(index) ||
                    (dirty and 0b0011_0000) == 32)
            // The changed and remembered calls must keep the same order on every pass, since the
            // composer compares each one with the value stored at that position last time.
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick == Composer.Empty) {
                onClick = { openCard(index) }
                composer.updateRememberedValue(onClick)
            }

            // Every card except the last gets a row only CARD_SPACING tall. The unbounded
            // top-aligned wrapContentHeight lets the card draw past that row, so cards overlap
            // into a stack.
            val modifier = Modifier
                .fillMaxWidth(1f)
                .then(if (!isLast) Modifier.height(CARD_SPACING) else Modifier)
                .wrapContentHeight(
                    align = Alignment.Top,
                    unbounded = true,
                )
                .padding(
                    horizontal = 20.dp,
                )

            // flight and swipeToDismiss are compared by identity. focusedIndex and returnScroll
            // are not compared at all; they are passed as state holders, not as values.
            val layerChanged = composer.changed(geometry) or
                (((dirty and 0b0111_0000) xor 0b0011_0000) > 32 && composer.changed(index) ||
                    (dirty and 0b0011_0000) == 32) or
                composer.changed(listState) or
                composer.changed(shift) or
                composer.changed(top) or
                composer.changedInstance(flight) or
                composer.changedInstance(swipeToDismiss)
            var layerBlock = composer.rememberedValue()
            if (layerChanged || layerBlock == Composer.Empty) {
                layerBlock = StackCardGraphicsLayer(
                    geometry,
                    index,
                    listState,
                    shift,
                    top,
                    flight,
                    swipeToDismiss,
                    focusedIndex,
                    returnScroll,
                )
                composer.updateRememberedValue(layerBlock)
            }

            // The casts are needed because rememberedValue returns an untyped value.
            @Suppress("UNCHECKED_CAST")
            TicketStackCard(
                item,
                isLast,
                onClick as () -> Unit,
                modifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit),
                composer,
                0,
            )
            // Closes the group opened before the ticket lookup. The inner group around the top
            // computation was closed earlier.
            composer.endReplaceGroup()
        } else {
            // When the flags show nothing changed, the previously emitted card is kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
