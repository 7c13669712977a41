/*
 * Bundles three unrelated callbacks in one class, with classId fixed by the chosen constructor
 * selecting which body invoke runs. Two bodies draw into a DrawScope: a four-point filled shape
 * whose top edge tilts as a float state changes, and a rounded pill placed and sized by two
 * animatables. The third fills a LazyListScope with a fixed sequence of items, some of which
 * depend on flags read from Props.Enabled. Each constructor stores its inputs in primary and
 * secondary, and invoke casts them back to that constructor's types, so a classId paired with the
 * wrong argument type fails with a ClassCastException.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.util.lerp
import com.galrotro.android.about.view.AboutComposablesLambda10
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposableSingletons
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposablesEnabledContentItemContent
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposablesEnabledContentItemContentType
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposablesEnabledContentItemKey
import com.galrotro.android.geofencing.data.TagQueriesLambda1
import com.galrotro.android.venueareas.view.legend.VenueAreaLegendComposables
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.event.presentation.props.EventInfoBannerProps
import com.galrotro.event.presentation.quantityupfront.Props

class EventInfoWindowComposablesLambda16 : (Any?) -> Unit {
    /**
     * Set once per constructor to 0, 1 or 2; invoke treats any value other than 0 or 1 as the
     * pill-drawing case.
     */
    val classId: Byte
    /**
     * Holds the packed bits of a Compose Color, which invoke rebuilds with Color(color.toULong())
     * before drawing.
     */
    val color: Long
    val primary: Any
    val secondary: Any

    constructor(path: Path, color: Long, state: State<*>) {
        classId = 0
        primary = path
        this.color = color
        secondary = state
    }

    constructor(list: List<*>, enabled: Props.Enabled, color: Long) {
        classId = 1
        primary = list
        secondary = enabled
        this.color = color
    }

    constructor(color: Long, animatable: Animatable<*, *>, animatable1: Animatable<*, *>) {
        classId = 2
        this.color = color
        primary = animatable
        secondary = animatable1
    }

    override fun invoke(arg: Any?) {
        val second = secondary
        val first = primary
        when (classId.toInt()) {
            0 -> {
                // Quad whose top edge slants between 72.8% and 100% of the height as the state changes.
                val path = first as Path
                val state = second as State<*>
                val scope = arg as DrawScope
                // Example: state value 0 gives f = 1 and f1 = 0, so the left corner sits at 72.8%
                // of the height and the right one at the bottom. Value 1 gives f1 = 0.5, which
                // puts both corners at 86.4% for a flat edge. Value 0.5 gives f1 = 0.375, which
                // puts the left corner at about 83.0% and the right at 89.8%.
                val f = 1.0f - (state.value as Number).toFloat()
                val f1 = (1.0f - f * f) * 0.5f
                val height = scope.size.height
                val width = scope.size.width
                // lerp and lerp1 use f1 and 1 - f1, so the two corner heights always add up to
                // 1.728 times the height and mirror each other around 86.4%.
                val lerp = lerp(height * 0.728f, height, f1)
                val lerp1 = lerp(height * 0.728f, height, 1.0f - f1)
                // The same Path object is used on every call, so it is reset before being rebuilt;
                // without this each draw would append another closed shape to the earlier ones.
                path.reset()
                path.moveTo(0.0f, height)
                path.lineTo(0.0f, lerp)
                path.lineTo(width, lerp1)
                path.lineTo(width, height)
                path.close()
                scope.drawPath(path, Color(color.toULong()))
            }
            1 -> {
                val list = first as List<*>
                val enabled = second as Props.Enabled
                val scope = arg as LazyListScope
                // Items appear in the list in the order these calls run: the top item, one entry
                // per list element, the after-list item, then the optional banner, AIP and
                // verified items, and the bottom item last.
                scope.item(content = QuantityUpfrontComposableSingletons.topItem)
                val keyFactory = TagQueriesLambda1(15)
                val size = list.size
                val key = QuantityUpfrontComposablesEnabledContentItemKey(keyFactory, list)
                val contentType = QuantityUpfrontComposablesEnabledContentItemContentType(list)
                val itemContent = QuantityUpfrontComposablesEnabledContentItemContent(list, enabled, color)
                // The key, content-type and content lambdas are each built around list, and the
                // count comes from list.size, so one item is emitted per element.
                scope.items(size, key, contentType, composableLambdaInstance(802480018, true, itemContent))
                scope.item(content = QuantityUpfrontComposableSingletons.afterListItem)
                val eventInfoBanner: EventInfoBannerProps? = enabled.eventInfoBanner
                val verifiedByGalroTroEnabled: Boolean = enabled.verifiedByGalroTroEnabled
                if (eventInfoBanner != null) {
                    val bannerContent = AboutComposablesLambda10(eventInfoBanner, enabled, 13)
                    scope.item(content = composableLambdaInstance(-814753739, true, bannerContent))
                }
                // The AIP item needs all three conditions and is suppressed whenever the verified
                // flag is on, so at most one of the AIP and verified items appears.
                if (enabled.aipViewEnabled && enabled.pricingOption == PricingOption.AIP && !verifiedByGalroTroEnabled) {
                    scope.item(content = QuantityUpfrontComposableSingletons.aipItem)
                }
                if (verifiedByGalroTroEnabled) {
                    scope.item(content = QuantityUpfrontComposableSingletons.verifiedItem)
                }
                scope.item(content = QuantityUpfrontComposableSingletons.bottomItem)
            }
            else -> {
                val animatable = first as Animatable<*, *>
                val animatable1 = second as Animatable<*, *>
                val scope = arg as DrawScope
                // PILL_HEIGHT is converted to pixels with the scope's density, so the pill keeps
                // the same on-screen height at every screen density.
                val pillHeight = with(scope) { VenueAreaLegendComposables.PILL_HEIGHT.toPx() }
                // The first animatable supplies the horizontal start and the second supplies the
                // width, so animating them moves and stretches the pill independently.
                val floatValue = (animatable.value as Number).toFloat()
                // Centres the pill vertically. Example: a 40px tall canvas and a 16px pill give
                // top = 12 and a corner radius of 8, which rounds the short ends into semicircles.
                val top = (scope.size.height - pillHeight) / 2.0f
                val width = (animatable1.value as Number).toFloat()
                val radius = pillHeight / 2.0f
                scope.drawRoundRect(
                    Color(color.toULong()),
                    Offset(floatValue, top),
                    Size(width, pillHeight),
                    CornerRadius(radius, radius),
                )
            }
        }
    }
}
