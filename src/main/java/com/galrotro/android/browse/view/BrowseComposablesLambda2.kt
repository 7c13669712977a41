/*
 * Maps one input to one output per classId. It gathers small one-argument functions: animation
 * transitions, message builders that wrap a location or date filter, model updates, offset
 * arithmetic, and key or id selectors for items. The input must match the type its case casts to.
 */
package com.galrotro.android.browse.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.BrowseCategoryItem
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.BrowseFeaturedCard
import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.browse.presentation.Message
import com.galrotro.android.browse.presentation.Props
import com.galrotro.android.browse.presentation.list.Model
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramToastProps
import com.galrotro.domain.common.model.BrowseCityLocation
import kotlin.jvm.internal.Reflection

class BrowseComposablesLambda2(
    val classId: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? =
        when (classId) {
            0.toByte() -> {
                // Both fades run 200 ms, so old and new content cross-fade over the same interval.
                fadeIn(animationSpec = tween(200)) togetherWith
                    fadeOut(animationSpec = tween(200))
            }
            1.toByte() -> {
                Message.OnLocationUpdated(input as BrowseCityLocation)
            }
            2.toByte() -> {
                input as String
            }
            3.toByte() -> {
                com.galrotro.android.browse.presentation.list.Message.OnDateFilterUpdated(input as DateFilter)
            }
            4.toByte() -> {
                // Same input type as case 1, but this OnLocationUpdated comes from the list
                // package's Message rather than the browse one.
                com.galrotro.android.browse.presentation.list.Message.OnLocationUpdated(input as BrowseCityLocation)
            }
            5.toByte() -> {
                (input as Model).copy()
            }
            6.toByte() -> {
                (input as Model).copy(paginationErrorCount = (input as Model).paginationErrorCount + 1)
            }
            7.toByte() -> {
                (input as IncentiveProgramToastProps?) != null
            }
            8.toByte(), 9.toByte() -> {
                -(input as Int)
            }
            // Integer division truncates toward zero, e.g. 7 gives 3 and -7 gives -3.
            10.toByte() -> (input as Int) / 2
            11.toByte() -> (input as Int) / 2
            12.toByte() -> {
                // Clip the layer's content to its bounds.
                (input as GraphicsLayerScope).clip = true
                Unit
            }
            // Prefixes the section id, e.g. an id of hero becomes sec_hero.
            13.toByte() -> "sec_" + (input as BrowseSection).sectionId
            14.toByte() -> EnterTransition.None
            // Yields the KClass of the input's runtime class, so different Props subclasses give
            // different results.
            15.toByte() -> Reflection.getOrCreateKotlinClass((input as Props)::class.java)
            16.toByte() -> ExitTransition.None
            17.toByte() -> EnterTransition.None
            18.toByte() -> ExitTransition.None
            // Returning the full width starts the content one width to the right, so it slides in
            // from the right edge over 300 ms.
            19.toByte() -> slideInHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), initialOffsetX = { offset -> offset })
            20.toByte() -> ExitTransition.None
            21.toByte() -> EnterTransition.None
            // Returning the full width moves the content out past the right edge.
            22.toByte() -> slideOutHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), targetOffsetX = { offset -> offset })
            23.toByte() -> input as Int
            // Enter and exit both fade and slide by half the height over 250 ms; using null
            // attaches no size transform.
            24.toByte() -> with(input as AnimatedContentTransitionScope<*>) {
                (
                    fadeIn(animationSpec = tween(250)) +
                        slideInVertically(animationSpec = tween(250), initialOffsetY = { it / 2 })
                    ) togetherWith
                    (
                        fadeOut(animationSpec = tween(250)) +
                            slideOutVertically(animationSpec = tween(250), targetOffsetY = { it / 2 })
                    ) using null
            }
            25.toByte() -> (input as BrowseEventItem).itemId
            // This case and case 28 return the same constant for any input.
            26.toByte() -> "browse_content_item"
            27.toByte() -> (input as BrowseFeaturedCard).itemKey()
            28.toByte() -> "browse_content_item"
            else -> (input as BrowseCategoryItem).id
        }
}
