/*
 * Holds one string and a selector byte and, when called as a two-argument function, renders one of
 * fourteen small composable bodies that all display that string: map styles, a location header,
 * price bubbles, themed text, markdown text, an image and a padded badge box. Callers build it
 * with the string and a classId, and the composition runtime then invokes it with a composer as
 * the first argument and a changed-flags Int as the second. invoke switches on classId and casts
 * both arguments. Most branches then decide whether to skip, wrap their body in trace events while
 * tracing is on, and return Unit. Both fields are fixed at construction, and the instance has no
 * other state.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import com.mapbox.maps.extension.compose.style.StyleKt
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownKt
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.galrotro.android.image.compose.SgImageKt
import com.galrotro.android.ui.views.location.compose.LocationHeaderComposables
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardComposablesKt

/**
 * Implements Function2 directly so that a single class can serve as many different composable
 * lambdas. Both parameters are typed Any?, so every branch must cast them before use.
 */
class ParkingMapLambda4 : Function2<Any?, Any?, Any> {
    /**
     * Read only by the when in invoke. Values 0 to 12 pick a named branch, and any other byte,
     * such as 13 or -1, runs the else branch.
     */
    @JvmField
    val classId: Byte

    /**
     * The only data the branches render. It is passed unchanged as a text, map style, image or
     * header argument, so its meaning depends entirely on classId.
     */
    @JvmField
    val value: String

    /**
     * Stores both arguments as given, with no range check, so an out-of-range classId is accepted
     * here and later runs the else body.
     */
    constructor(value: String, classId: Byte) {
        this.classId = classId
        this.value = value
    }

    // The int overload always selects the empty-text body (case 9).
    @Suppress("UNUSED_PARAMETER")
    constructor(value: String, marker: Int) {
        // The marker argument is never read; only its Int type selects this overload. For example,
        // (text, 0) and (text, 42) build identical instances with classId 9.
        this.classId = 9
        this.value = value
    }

    // classId selects which composable body this instance runs; each body skips its work
    // when the changed flags allow the group to be skipped.
    override fun invoke(p1: Any?, p2: Any?): Any {
        // toInt keeps the sign of the byte, so a classId of -128 stays negative, matches no case
        // and lands in else.
        when (classId.toInt()) {
            0 -> {
                // Throws ClassCastException if p1 is not a GapComposer; the next line likewise
                // requires p2 to be a non-null Int. Every branch except 9 repeats both casts.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The skip test used by every branch except 9. shouldExecute receives the low bit
                // of changed and whether its low two bits differ from 2. For example, changed = 2
                // gives (0, false), changed = 0 gives (0, true) and changed = 3 gives (1, true).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The label string is used only as the trace event name. traceEventEnd below
                    // is guarded by the same check, so that start and end stay paired around the
                    // body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.maps.view.ParkingMap.<anonymous> (ParkingMap.kt:122)"
                        )
                    }
                    // Passes value as the first argument of MapStyle, with null as the second.
                    // Case 5 makes this same call and differs only in its trace label.
                    StyleKt.MapStyle(value, null, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When shouldExecute says no, the composer moves past this group's recorded
                    // content instead of running the body, so nothing new is emitted.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.adapters.LocationsAdapter.ViewHolderHeader.bindHeader.<anonymous> (LocationsAdapter.kt:74)"
                        )
                    }
                    // value goes last, after a null, and the composer sits in the second position.
                    // This argument order follows the parameter order of LocationHeader rather
                    // than putting the composer last.
                    LocationHeaderComposables.INSTANCE.LocationHeader(384, composer, null, value)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderComposables.BarcodeColumn.<anonymous>.<anonymous> (MembershipCardHeaderComposables.kt:156)"
                        )
                    }
                    // Case 2 renders value as Text4 in PrimaryAlt. The remaining positional
                    // arguments and the three trailing Ints are passed through to
                    // DesignSystemText_8zvpuuA exactly as written.
                    val style: DesignSystemTypography.Style = DesignSystemTypography.Style.Text4
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null,
                        value,
                        style,
                        DesignSystemTypography.Color.PrimaryAlt,
                        null,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        4081
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogContent.<anonymous> (DesignSystemAlertDialog.kt:105)"
                        )
                    }
                    // Case 3 uses style Text1 and passes null in the colour position, unlike cases
                    // 2, 10, 11 and 12, which pass PrimaryAlt. Its trailing Ints differ to match.
                    val style2: DesignSystemTypography.Style = DesignSystemTypography.Style.Text1
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null,
                        value,
                        style2,
                        null,
                        null,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        4089
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.maps.view.PriceMarker.<anonymous>.<anonymous>.<anonymous> (MapComposables.kt:1583)"
                        )
                    }
                    // A price bubble whose modifier adds 8 dp of padding below it, with value as
                    // the last argument and 6 as the first.
                    PriceBubbleKt.PriceBubble(
                        6,
                        composer,
                        PaddingKt.`padding_qDBjuR0$default`(
                            Modifier,
                            0.0f,
                            0.0f,
                            0.0f,
                            8.0f,
                            7
                        ),
                        value
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.maps.view.GalroTroMap.<anonymous>.<anonymous> (MapComposables.kt:477)"
                        )
                    }
                    StyleKt.MapStyle(value, null, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.maps.view.ParkingMap.<anonymous>.<anonymous>.<anonymous> (ParkingMap.kt:157)"
                        )
                    }
                    DesignSystemTheme.Companion.getDimensions(composer)
                    // The same bubble and the same 8 dp bottom padding as case 4, except that the
                    // first argument is 0 instead of 6.
                    PriceBubbleKt.PriceBubble(
                        0,
                        composer,
                        PaddingKt.`padding_qDBjuR0$default`(
                            Modifier,
                            0.0f,
                            0.0f,
                            0.0f,
                            8.0f,
                            7
                        ),
                        value
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.sellactivitylist.view.SellActivityListingCardComposables.PerformerImage.<anonymous> (SellActivityListingCardComposables.kt:272)"
                        )
                    }
                    // FillWholeMaxSize makes the image take all the available width and height.
                    // ContentScale.Crop then scales the image uniformly to cover that area and
                    // cuts off the overflow rather than leaving empty bands.
                    val fillElement: FillElement = SizeKt.FillWholeMaxSize
                    SgImageKt.SgImage(
                        value,
                        null,
                        fillElement,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ContentScale.Companion.Crop,
                        0.0f,
                        null,
                        null,
                        composer,
                        432,
                        48,
                        30712
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.trustsignals.view.TrustSignalsComposables.VerifiedPerformerContent.<anonymous>.<anonymous> (TrustSignalsComposables.kt:375)"
                        )
                    }
                    DesignSystemTheme.Companion.getDimensions(composer)
                    DesignSystemTheme.Companion.getDimensions(composer)
                    // The theme's medium vertical spacing becomes the top padding. With a spacing
                    // of 12, for example, the text gets 20 dp at the start, 12 dp on top and 20 dp
                    // at the end.
                    val contentVerticalSpacingMedium: Float =
                        DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingMedium
                    val modifier: Modifier = PaddingKt.`padding_qDBjuR0$default`(
                        Modifier,
                        20.0f,
                        contentVerticalSpacingMedium,
                        20.0f,
                        0.0f,
                        8
                    )
                    // value first goes through buildDesignSystemAnnotatedTextFromMarkdown with
                    // style Text2, and the resulting annotated text, not the raw string, is what
                    // DesignSystemText_lAhaqqE receives. The builder takes the composer, so it
                    // runs inside this composition.
                    DesignSystemTextKt.DesignSystemText_lAhaqqE(
                        modifier,
                        DesignSystemMarkdownKt.buildDesignSystemAnnotatedTextFromMarkdown(
                            value,
                            DesignSystemTypography.Style.Text2,
                            null,
                            null,
                            composer,
                            48,
                            124
                        ),
                        null,
                        TextAlign(3),
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        2036
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                // Case 9 works differently from every other branch. It casts p1 only to Composer,
                // never reads p2, has no skip check or tracing here, and calls EmptyText directly
                // with updateChangedFlags(1), so the caller's flags are not forwarded.
                val composer = p1 as Composer
                TrackingDashboardComposablesKt.EmptyText(
                    value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
            }

            10 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.listingdetail.view.compose.AssetGalleryComposables.UgcImage.<anonymous>.<anonymous> (AssetGalleryComposables.kt:488)"
                        )
                    }
                    // Cases 10 and 11 are identical apart from their trace labels: both render
                    // value as Text5 in PrimaryAlt. Case 12 uses the same text inside its badge
                    // box.
                    val style3: DesignSystemTypography.Style = DesignSystemTypography.Style.Text5
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null,
                        value,
                        style3,
                        DesignSystemTypography.Color.PrimaryAlt,
                        null,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        4081
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.listingdetail.view.compose.SpotlightComposables.UgcRelativeDateChip.<anonymous> (SpotlightComposables.kt:472)"
                        )
                    }
                    val style4: DesignSystemTypography.Style = DesignSystemTypography.Style.Text5
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null,
                        value,
                        style4,
                        DesignSystemTypography.Color.PrimaryAlt,
                        null,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        4081
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.paymentmethodsui.PaymentMethodComposables.DefaultBadge.<anonymous>.<anonymous> (PaymentMethodComposables.kt:155)"
                        )
                    }
                    // Modifiers apply from outer to inner. First, 4 dp of bottom padding sits
                    // outside the badge. Next, the clip to a 4 dp rounded shape comes before the
                    // background, so the tooltip colour is drawn with rounded corners. Last, 8 dp
                    // of horizontal and 4 dp of vertical padding inset the text inside the
                    // coloured area. Putting the background before the clip would leave square
                    // corners.
                    val backgroundBadge: Modifier =
                        PaddingKt.padding_VpY3zN4(
                            BackgroundKt.background_bw27NRU(
                                ClipKt.clip(
                                    PaddingKt.`padding_qDBjuR0$default`(
                                        Modifier,
                                        0.0f,
                                        0.0f,
                                        0.0f,
                                        4.0f,
                                        7
                                    ),
                                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4.0f)
                                ),
                                DesignSystemTheme.Companion.getColors(composer).backgroundTooltip,
                                RectangleShapeKt.RectangleShape
                            ),
                            8.0f,
                            4.0f
                        )
                    // A Box policy that places the child at TopStart. Passing false means the box
                    // does not hand its minimum constraints down, so the text is not stretched to
                    // the box's minimum size.
                    val boxMeasurePolicy: MeasurePolicy =
                        BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    // The key hash and local scope are read before the node is started, so they
                    // describe this call site. The Updater calls below write them onto the node.
                    val currentCompositeKeyHash: Int =
                        ComposablesKt.getCurrentCompositeKeyHashCode(composer).hashCode()
                    val currentCompositionLocalScope: PersistentCompositionLocalMap =
                        composer.currentCompositionLocalScope()
                    // Resolves any composed modifiers in the badge chain against this composer
                    // before the chain is set on the node.
                    val materialized: Modifier =
                        ComposedModifierKt.materializeModifier(composer, backgroundBadge)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emit the box layout node that hosts the badge text
                    composer.startReusableNode()
                    // On first composition, when the composer is inserting, a new layout node is
                    // built with the constructor. On recomposition, the node already at this
                    // position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These updaters write to the node made current just above, so they must
                    // follow createNode or useNode. Each set applies its value while inserting or
                    // when the value differs from the one remembered for the node.
                    Updater.set_impl(
                        composer,
                        boxMeasurePolicy,
                        ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer,
                        currentCompositionLocalScope,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer,
                        currentCompositeKeyHash,
                        ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materialized,
                        ComposeUiNode.Companion.SetModifier
                    )
                    val style5: DesignSystemTypography.Style = DesignSystemTypography.Style.Text5
                    // Because this text is emitted between startReusableNode and end(true), it
                    // becomes the only child of the badge box.
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null,
                        value,
                        style5,
                        DesignSystemTypography.Color.PrimaryAlt,
                        null,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        4081
                    )
                    // Closes the node group opened by startReusableNode. It must come after the
                    // child text and before traceEventEnd so that node nesting and trace nesting
                    // both stay balanced.
                    composer.end(true)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.rally.view.legacy.widgets.snapchat.compose.SnapchatWidgetComposables.SnapchatWidget.<anonymous>.<anonymous>.<anonymous> (SnapchatWidget.kt:132)"
                        )
                    }
                    // The fallback for every classId outside 0 to 12 renders value as Text4Strong
                    // in PrimaryAlt. It adds 16 dp of padding on the left and right and 12 dp on
                    // the top and bottom, and passes TextAlign(3) as the alignment.
                    val style6: DesignSystemTypography.Style = DesignSystemTypography.Style.Text4Strong
                    val color: DesignSystemTypography.Color = DesignSystemTypography.Color.PrimaryAlt
                    val modifier: Modifier = PaddingKt.padding_VpY3zN4(Modifier, 16.0f, 12.0f)
                    val align = TextAlign(3)
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        modifier,
                        value,
                        style6,
                        color,
                        align,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        composer,
                        3462,
                        0,
                        4064
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every path, including skipped groups, returns Unit, which meets the Any return type of
        // the Function2 interface.
        return Unit
    }
}
