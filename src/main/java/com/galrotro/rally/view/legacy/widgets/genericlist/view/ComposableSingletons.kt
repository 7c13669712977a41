/*
 * Holds ten composable lambda instances that render the generic list views with fixed sample
 * content. Each is a @JvmField, so it is a plain static field built once when the nested object is
 * first loaded. Every lambda wraps one call into GenericListComposables, using hard-coded data and
 * empty callbacks. Each call is bracketed by traceEventStart/traceEventEnd, which run only while
 * isTraceInProgress() is true. The first lambda draws an icon from a painter and color pair it is
 * given. The rest take only the composer and change flags and can skip their body when nothing
 * changed. Several of them share previewItem and previewBannerProps as their sample data.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.view

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Houses the different states of Composable that are created via lambdas.
 *
 * Under the hood, Kotlin creates static objects that house the instances of such lambdas to pass into the calling Composable.
 */
internal object ComposableSingletons {

    /*
    Below variables are created for @Preview Composable functions, to be used inside the trailing lambda.
     */

    @Suppress("ktlint:standard:backing-property-naming")
    object GenericListComposablesKt {
        /**
         * Receives a Pair<Painter, Color> that is destructured into iconPainter and color. The
         * composer and change-flag parameters are never read, so unlike the lambdas below it has
         * no skip check and runs its body on every call. It also passes -1 as the changed value to
         * tracing.
         */
        @JvmField
        val lambda_1 = composableLambdaInstance(
            430602248,
            false,
        ) { (iconPainter, color): Pair<Painter, Color>, composer: Composer, _: Int ->
            if (isTraceInProgress()) {
                // Each traceEventStart in this object uses the same key as its own
                // composableLambdaInstance, which ties the trace event to that lambda; the label
                // string is passed through unchanged and is not parsed here.
                traceEventStart(
                    430602248,
                    -1,
                    -1,
                    "com.galrotro.rally.view.legacy.widgets.genericlist.view.ComposableSingletons\$GenericListComposablesKt.lambda-1.<anonymous> (GenericListComposables.kt:293)",
                )
            }
            // Draws the supplied painter at 26.dp, clipped to a circle and tinted with the given
            // color. The content description comes from string resources, so it follows the
            // current configuration's locale.
            Icon(
                modifier = Modifier
                    .size(26.dp)
                    .clip(shape = CircleShape),
                painter = iconPainter,
                tint = color,
                contentDescription = stringResource(id = R.string.favorite_icon),
            )
            // Guarded by the same check as the start call, so an end event is emitted only while
            // tracing is on.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        /**
         * Has no parameters beyond the composer and change flags, so its output depends only on
         * the constants below. The same skip-or-run shape is repeated in every later lambda.
         */
        @JvmField
        val lambda_2 = composableLambdaInstance(-357717668, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // When the change flags masked with 0xb equal 2 and the composer reports it may
                // skip, skipToGroupEnd keeps the previous composition's output instead of
                // re-running the body in the else branch.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -357717668,
                        changed,
                        -1,
                        "com.galrotro.rally.view.legacy.widgets.genericlist.view.ComposableSingletons\$GenericListComposablesKt.lambda-2.<anonymous> (GenericListComposables.kt:309)",
                    )
                }
                // Builds a banner whose title and subtitle are lists of segments, where each
                // segment carries either text or money. A segment's color may be null, as the "
                // for " segment shows. Amounts are parsed from strings:
                // BigDecimal(100.0.toString()) reads "100.0" and gives value 100.0 with scale 1,
                // whereas BigDecimal(100.0) would give 100 with scale 0.
                GenericListComposables.GenericListBanner(
                    props = BannerProps(
                        graphicsUrl = "https://via.placeholder.com/300x150",
                        title = persistentListOf(
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#ffcc66"),
                                text = "Title",
                            ),
                            WidgetsResponse.Widget.GenericList.Title(
                                color = null,
                                text = " for ",
                            ),
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#00ff00"),
                                money = WidgetsResponse.Widget.GenericList.Title.Money(
                                    amount = BigDecimal(100.0.toString()),
                                    currency = "USD",
                                ),
                            ),
                        ),
                        subtitle = persistentListOf(
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#ff00ff"),
                                text = "Subtitle ",
                            ),
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#0000ff"),
                                money = WidgetsResponse.Widget.GenericList.Title.Money(
                                    amount = BigDecimal(200.0.toString()),
                                    currency = "USD",
                                ),
                            ),
                        ),
                    ),
                )
                // Closes the trace section opened above. It is reached only on the non-skipping
                // path, so a skipped call emits neither event.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        /**
         * Shows a single list row on its own, outside any widget or banner.
         */
        @JvmField
        val lambda_3 = composableLambdaInstance(-1009864064, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1009864064,
                        changed,
                        -1,
                        "com.galrotro.rally.view.legacy.widgets.genericlist.view.ComposableSingletons\$GenericListComposablesKt.lambda-3.<anonymous> (GenericListComposables.kt:349)",
                    )
                }
                // Renders one row from the shared previewItem. sendAction and sendTrackingEvent
                // are empty lambdas, so any action or tracking event raised by the row is dropped.
                GenericListComposables.GenericListRowItem(
                    item = previewItem,
                    sendAction = {},
                    sendTrackingEvent = {},
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        /**
         * This lambda and the next differ only in isFavorite, so the heart button can be rendered
         * in both states.
         */
        @JvmField
        val lambda_4 = composableLambdaInstance(1616124839, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1616124839,
                        changed,
                        -1,
                        "com.galrotro.rally.view.legacy.widgets.genericlist.view.ComposableSingletons\$GenericListComposablesKt.lambda-4.<anonymous> (GenericListComposables.kt:355)",
                    )
                }
                // Favorite state set to true; the tracking callback is empty, so presses record
                // nothing.
                GenericListComposables.TrackingHeartButton(
                    isFavorite = true,
                    sendTrackingEvent = {},
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        /**
         * Counterpart of the lambda above, with the favorite flag cleared.
         */
        @JvmField
        val lambda_5 = composableLambdaInstance(2047275918, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2047275918,
                        changed,
                        -1,
                        "com.galrotro.rally.view.legacy.widgets.genericlist.view.ComposableSingletons\$GenericListComposablesKt.lambda-5.<anonymous> (GenericListComposables.kt:361)",
                    )
                }
                // Same call as above with isFavorite false.
                GenericListComposables.TrackingHeartButton(
                    isFavorite = false,
                    sendTrackingEvent = {},
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        /**
         * Full widget sample: banner plus list, using the behavior that allows viewing more.
         */
        @JvmField
        val lambda_6 = composableLambdaInstance(1540769197, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1540769197,
                        changed,
                        -1,
                        "com.galrotro.rally.view.legacy.widgets.genericlist.view.ComposableSingletons\$GenericListComposablesKt.lambda-6.<anonymous> (GenericListComposables.kt:367)",
                    )
                }
                // Passes four items built by List(4) { previewItem }, which reads previewItem once
                // per index. AllowViewMore receives an empty onViewMoreClick, so the view-more
                // action does nothing here.
                GenericListComposables.GenericListWidget(
                    banner = previewBannerProps,
                    items = List(4) { previewItem }.toImmutableList(),
                    viewMoreBehavior = GenericListProps.ViewMoreBehavior.AllowViewMore(
                        onViewMoreClick = {},
                    ),
                    sendAction = {},
                    sendTrackingEvent = {},
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        /**
         * Full widget sample using the ShowAllItems behavior instead of AllowViewMore.
         */
        @JvmField
        val lambda_7 = composableLambdaInstance(1850545423, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1850545423,
                        changed,
                        -1,
                        "com.galrotro.rally.view.legacy.widgets.genericlist.view.ComposableSingletons\$GenericListComposablesKt.lambda-7.<anonymous> (GenericListComposables.kt:380)",
                    )
                }
                // Three items with ShowAllItems, one fewer than the AllowViewMore sample above, so
                // the other viewMoreBehavior is paired with a shorter list.
                GenericListComposables.GenericListWidget(
                    banner = previewBannerProps,
                    items = List(3) { previewItem }.toImmutableList(),
                    viewMoreBehavior = GenericListProps.ViewMoreBehavior.ShowAllItems,
                    sendAction = {},
                    sendTrackingEvent = {},
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        /**
         * Full widget sample whose rows carry longer titles and subtitles than previewItem alone.
         */
        @JvmField
        val lambda_8 = composableLambdaInstance(1421115963, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1421115963,
                        changed,
                        -1,
                        "com.galrotro.rally.view.legacy.widgets.genericlist.view.ComposableSingletons\$GenericListComposablesKt.lambda-8.<anonymous> (GenericListComposables.kt:394)",
                    )
                }
                // All three rows share the banner and behavior of the lambda above and differ only
                // in their lengthened segment lists.
                GenericListComposables.GenericListWidget(
                    banner = previewBannerProps,
                    items = List(3) {
                        // Each item is a copy of previewItem with its title and subtitle repeated
                        // three times end to end; for example, a two-segment title becomes six
                        // segments. A null subtitle is replaced by an empty list before
                        // flattening, so the copied subtitle is then an empty list rather than
                        // null.
                        previewItem.copy(
                            title = List(3) { previewItem.title }.flatten().toImmutableList(),
                            subtitle = List(3) { previewItem.subtitle ?: persistentListOf() }.flatten().toImmutableList(),
                        )
                    }.toImmutableList(),
                    viewMoreBehavior = GenericListProps.ViewMoreBehavior.ShowAllItems,
                    sendAction = {},
                    sendTrackingEvent = {},
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        /**
         * Full widget sample built from previewItemWithCircleImage.
         */
        @JvmField
        val lambda_9 = composableLambdaInstance(1633299335, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1633299335,
                        changed,
                        -1,
                        "com.galrotro.rally.view.legacy.widgets.genericlist.view.ComposableSingletons\$GenericListComposablesKt.lambda-9.<anonymous> (GenericListComposables.kt:414)",
                    )
                }
                // Same arguments as the ShowAllItems sample with three items, except that each
                // item is previewItemWithCircleImage, so the item value is the only difference
                // between the two.
                GenericListComposables.GenericListWidget(
                    banner = previewBannerProps,
                    items = List(3) { previewItemWithCircleImage }.toImmutableList(),
                    viewMoreBehavior = GenericListProps.ViewMoreBehavior.ShowAllItems,
                    sendAction = {},
                    sendTrackingEvent = {},
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        /**
         * Full widget sample built from previewItemWithRoundedCornerImage.
         */
        @JvmField
        val lambda_10 = composableLambdaInstance(1436043369, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1436043369,
                        changed,
                        -1,
                        "com.galrotro.rally.view.legacy.widgets.genericlist.view.ComposableSingletons\$GenericListComposablesKt.lambda-10.<anonymous> (GenericListComposables.kt:428)",
                    )
                }
                // Mirrors the lambda above with previewItemWithRoundedCornerImage in place of
                // previewItemWithCircleImage; the banner, behavior and empty callbacks are
                // unchanged.
                GenericListComposables.GenericListWidget(
                    banner = previewBannerProps,
                    items = List(3) { previewItemWithRoundedCornerImage }.toImmutableList(),
                    viewMoreBehavior = GenericListProps.ViewMoreBehavior.ShowAllItems,
                    sendAction = {},
                    sendTrackingEvent = {},
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
