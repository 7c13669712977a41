/*
 * Wraps one MutableState and a byte selector into a three-argument function that is one of several
 * small composable bodies. Spacer and size bodies read a Dp or IntSize from the state, the tooltip
 * and bottom sheet show content only while the state is non-null, and the search field both reads
 * and writes it. The when block runs once, during delegation, so classId fixes the body at
 * construction, while the state is read anew on each composition. Because the result is cast
 * unchecked, callers must invoke it in the shape the chosen branch expects.
 */
package com.galrotro.android.sellactivitylist.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.view.smartpricing.SmartPricingTooltipComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetGrabber
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.postpurchase.PostPurchaseBottomSheetComposables

// Each classId selects one composable body that shares the captured state.
@Suppress("UNCHECKED_CAST")
public class SellActivityListComposablesLambda3(
    private val `$pullToRefreshState`: MutableState<*>,
    private val classId: kotlin.Byte,
) :
    Function3<Any?, Any?, Any?, Any?> by (
        when (classId) {
            /**
             * Byte 0 reads the state as a Dp and emits a list item of that height; any other
             * stored type fails the cast when it composes.
             */
            0.toByte() ->
                {
                    val content: @Composable LazyItemScope.() -> Unit = {
                        Spacer(Modifier.height(`$pullToRefreshState`.value as Dp))
                    }
                    content
                }
            /**
             * Converts the pixel IntSize to Dp with the current density, e.g. 300x150 px at
             * density 2 gives a 150.dp by 75.dp size.
             */
            1.toByte() ->
                {
                    val content: @Composable Modifier.() -> Modifier = {
                        size(
                            with(LocalDensity.current) { (`$pullToRefreshState`.value as IntSize).width.toDp() },
                            with(LocalDensity.current) { (`$pullToRefreshState`.value as IntSize).height.toDp() },
                        )
                    }
                    content
                }
            /**
             * Same body as byte 1; the two differ only in the selector value.
             */
            2.toByte() ->
                {
                    val content: @Composable Modifier.() -> Modifier = {
                        size(
                            with(LocalDensity.current) { (`$pullToRefreshState`.value as IntSize).width.toDp() },
                            with(LocalDensity.current) { (`$pullToRefreshState`.value as IntSize).height.toDp() },
                        )
                    }
                    content
                }
            /**
             * Byte 3 renders the tooltip only while the state holds a non-null String; a null
             * value leaves the animated content empty.
             */
            3.toByte() ->
                {
                    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                        val popup = `$pullToRefreshState`.value as String?
                        if (popup != null) {
                            SmartPricingTooltipComposables.SmartPricingTooltipContent(popup, null)
                        }
                    }
                    content
                }
            4.toByte() ->
                {
                    // Byte 4 draws a centred grabber above a search field. The whole MutableState
                    // is cast, not just its value, so typing writes straight back into the
                    // captured state, and the change handler is remembered per state object so
                    // recomposition reuses one lambda.
                    val content: @Composable LazyItemScope.() -> Unit = {
                        Box(
                            Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            BottomSheetGrabber(
                                Modifier.padding(vertical = DesignSystemTheme.dimensions.palette.half),
                            )
                        }
                        val searchState = `$pullToRefreshState` as MutableState<TextFieldValue>
                        DesignSystemTextField(
                            searchState.value,
                            stringResource(R.string.phone_number_country_code_search_hint),
                            remember(searchState) { { value: TextFieldValue -> searchState.value = value } },
                            Modifier.fillMaxWidth().paddingLayoutMargins(),
                        )
                    }
                    content
                }
            /**
             * Byte 5 shows the post-purchase sheet only when the props are non-null, adding
             * navigation-bar padding to the modifier the caller passes in.
             */
            5.toByte() ->
                {
                    val content: @Composable (Modifier) -> Unit = { modifier ->
                        val props =
                            `$pullToRefreshState`.value as EventTicketsPresentation.Props.PostPurchaseConfirmationProps?
                        if (props != null) {
                            PostPurchaseBottomSheetComposables.Content(
                                props,
                                modifier.navigationBarsPadding(),
                            )
                        }
                    }
                    content
                }
            else ->
                {
                    // Every other byte, e.g. 6, returns a height modifier from the Dp in the
                    // state, unlike byte 0, which emits a Spacer.
                    val content: @Composable Modifier.() -> Modifier = {
                        height(`$pullToRefreshState`.value as Dp)
                    }
                    content
                }
        } as Function3<Any?, Any?, Any?, Any?>
    )
