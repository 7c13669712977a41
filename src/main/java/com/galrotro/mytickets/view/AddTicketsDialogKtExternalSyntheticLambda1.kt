/*
 * Holds one of nineteen composable calls and runs it when invoke is called, choosing the call by
 * classId and feeding it the four stored values in a fixed slot order. Each branch casts composer
 * to Composer and changed to Int, then casts value0 to value3 to the types its target expects. It
 * passes the composer and computed change flags, and returns Unit. Every branch except classId 8
 * builds those flags from flags with its lowest bit set. Branch 8 passes flags as an ordinary
 * argument and uses a fixed constant for the change flags.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.ui.list.ListSectionFooterListener
import com.galrotro.android.ui.list.ListSectionFooterState
import com.galrotro.domain.common.model.MlbAccountLinking
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.listingdetail.presentation.props.AssetGalleryItem
import com.galrotro.listingdetail.view.compose.AssetGalleryComposables
import com.galrotro.listingdetail.view.compose.ListingDetailSeatFeatureComposables
import com.galrotro.listingdetail.view.compose.ListingDetailSectionComposables
import com.galrotro.mytickets.legacy.view.MyTicketsListSectionFooterComposables
import com.galrotro.mytickets.legacy.view.MyTicketsTransferIncomingComposables
import com.galrotro.mytickets.legacy.view.MyTicketsTransferIncomingProps
import com.galrotro.mytickets.presentation.MyTicketsPresentationExternalSyntheticLambda3
import com.galrotro.mytickets.presentation.MyTicketsPresentationExternalSyntheticLambda8
import com.galrotro.parties.view.AvatarSize
import com.galrotro.parties.view.compose.PartiesAvatarFacepileComposables
import com.galrotro.performer.view.fragment.view.NearbyEventsSection
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.pricegraph.PriceHistogramComposables
import com.galrotro.pricegraph.PriceHistogramProps
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables
import com.galrotro.rally.view.legacy.widgets.generic.compose.carousel.FeaturedCardProps
import com.galrotro.rally.view.legacy.widgets.generic.compose.carousel.GenericContentCarousel
import com.galrotro.rally.view.legacy.widgets.generic.compose.carousel.CarouselItemFeaturedCard
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardComposables
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardProps
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetComposables

import kotlinx.collections.immutable.ImmutableList

/**
 * Stores a branch selector and four untyped slots whose meaning depends on classId, so value1 is a
 * Modifier for branch 8 but an AssetGalleryItem for branch 1.
 */
class AddTicketsDialogKtExternalSyntheticLambda1(
    private val classId: Byte,
    private val flags: Int,
    private val value0: Any?,
    private val value1: Any?,
    private val value2: Any?,
    private val value3: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Fills the slots in facepile order: composables into value0, modifier into value1, list into
     * value2 and pressedAlpha into value3. It fixes classId at 8 and keeps flags so that invoke
     * can pass it on as an argument.
     */
    constructor(composables: PartiesAvatarFacepileComposables, modifier: Modifier, list: ImmutableList<*>, flags: Int, pressedAlpha: DesignSystemTypography.Color, unused: Int) : this(
        classId = 8,
        flags = flags,
        value0 = composables,
        value1 = modifier,
        value2 = list,
        value3 = pressedAlpha
    ) {
        val companion = AvatarSize.Companion
    }

    /**
     * Both parameters arrive as Any? because the class implements the untyped Function2. The flags
     * handed on always come from the stored flags field, never from the changed argument.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = when (classId) {
        // Branch 0 calls the top-level AddTicketsDialog with all four slots as arguments. Branches
        // 7, 10, 14, 15 and 16 do the same, while the others use value0 as the receiver.
        0 -> {
            (composer as Composer)
            // A failed cast throws ClassCastException before any composable runs, so a classId
            // paired with slots of the wrong types stops here or at an argument cast.
            changed as Int
            // Setting the lowest bit leaves the other bits alone: flags 6 becomes 7, and flags 7
            // stays 7.
            AddTicketsDialog(
                value0 as MlbAccountLinking,
                value1 as MyTicketsPresentationExternalSyntheticLambda3,
                value2 as MyTicketsPresentationExternalSyntheticLambda3,
                value3 as MyTicketsPresentationExternalSyntheticLambda8,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            // Each branch ends with Unit, so the Any? result of invoke never carries data.
            Unit
        }

        // Only the raw Function1 type of value2 is checked, because type arguments are erased at
        // run time, so its parameter and result types are not verified here.
        1 -> {
            (composer as Composer)
            changed as Int
            (value0 as AssetGalleryComposables).PanoramaAssetImage(
                value1 as AssetGalleryItem,
                value2 as Function1<Any?, Unit>,
                value3 as Modifier,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        2 -> {
            (composer as Composer)
            changed as Int
            (value0 as ListingDetailSeatFeatureComposables).SeatFeatureRow(
                value1 as SeatFeature,
                value2 as Modifier,
                value3 as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        3 -> {
            (composer as Composer)
            changed as Int
            (value0 as ListingDetailSectionComposables).ListingDetailSection(
                value1 as Modifier,
                value2 as String,
                value3 as Function3<Any?, Any?, Any?, Unit>,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        4 -> {
            (composer as Composer)
            changed as Int
            (value0 as MyTicketsListSectionFooterComposables).MyTicketsListSectionFooter(
                value1 as ListSectionFooterState,
                value2 as ListSectionFooterListener,
                value3 as Modifier,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        5 -> {
            (composer as Composer)
            changed as Int
            (value0 as MyTicketsTransferIncomingComposables).PrimaryAction(
                value1 as MyTicketsTransferIncomingProps,
                value2 as Function0<Unit>,
                value3 as Modifier,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        // The List<Nothing> cast checks only that value2 is a List, whatever its elements are, and
        // value3 must be a lambda that takes no arguments.
        6 -> {
            (composer as Composer)
            changed as Int
            (value0 as MyTicketsListComposables).LoadMoreEffect(
                value1 as LazyListState,
                value2 as List<Nothing>,
                value3 as (() -> Unit),
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        // ToolbarButton takes its label from value0 and its painter from value1, with no receiver
        // involved.
        7 -> {
            (composer as Composer)
            changed as Int
            ToolbarButton(
                value0 as String,
                value1 as Painter,
                value2 as () -> Unit,
                value3 as Modifier,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        // Branch 8 passes flags as a plain argument between the list and the color. It builds the
        // change flags from the constant 196993 instead of from flags, so two instances that
        // differ only in flags send the same change flags.
        8 -> {
            (composer as Composer)
            changed as Int
            (value0 as com.galrotro.parties.view.compose.PartiesAvatarFacepileComposables).AvatarFacePileWithClippingAndOverflow(
                value1 as Modifier,
                value2 as ImmutableList<Nothing>,
                flags,
                value3 as DesignSystemTypography.Color,
                composer,
                updateChangedFlags(196993),
            )
            Unit
        }

        // Branch 9 calls the clipping facepile without overflow, taking an AvatarSize in value3
        // instead of a color. It reads flags only to build the change flags.
        9 -> {
            (composer as Composer)
            changed as Int
            (value0 as com.galrotro.parties.view.compose.PartiesAvatarFacepileComposables).AvatarFacePileWithClipping(
                value1 as Modifier,
                value2 as ImmutableList<Nothing>,
                value3 as AvatarSize,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        // value3 must be the concrete PaddingValuesImpl class, so a different PaddingValues
        // implementation fails this cast.
        10 -> {
            (composer as Composer)
            changed as Int
            NearbyEventsSection(
                value0 as Performer,
                value1 as AsyncProps<com.galrotro.performer.presentation.TicketBundleRow, *>,
                value2 as Function1<Boolean, Unit>,
                value3 as PaddingValuesImpl,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        11 -> {
            (composer as Composer)
            changed as Int
            (value0 as PriceHistogramComposables).PriceHistogram(
                value1 as PriceHistogramProps,
                value2 as Modifier,
                value3 as Function2<Any?, Any?, Unit>,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        12 -> {
            (composer as Composer)
            changed as Int
            (value0 as GenericWidgetsComposables).ListItems(
                value1 as GenericContentProps.List,
                value2 as Function1<Any?, Unit>,
                value3 as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        // Unlike branches 10 and 14, this branch accepts any PaddingValues implementation in
        // value3.
        13 -> {
            (composer as Composer)
            changed as Int
            (value0 as GenericWidgetsComposables).Button(
                value1 as GenericContentProps.Button,
                value2 as Function1<Any?, Unit>,
                value3 as PaddingValues,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        // Branches 14 and 15 both call GenericContentCarousel, and the slot types select the
        // overload. This branch takes carousel props in value2, while branch 15 takes an item list
        // in value1 and a composable lambda in value3.
        14 -> {
            (composer as Composer)
            changed as Int
            GenericContentCarousel(
                value0 as Modifier,
                value1 as PaddingValuesImpl,
                value2 as GenericContentProps.Carousel,
                value3 as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        15 -> {
            (composer as Composer)
            changed as Int
            GenericContentCarousel(
                value0 as Modifier,
                value1 as ImmutableList<Nothing>,
                value2 as PaddingValuesImpl,
                value3 as ComposableLambdaImpl,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        16 -> {
            (composer as Composer)
            changed as Int
            CarouselItemFeaturedCard(
                value0 as Modifier,
                value1 as FeaturedCardProps,
                value2 as Function0<Unit>,
                value3 as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        17 -> {
            (composer as Composer)
            changed as Int
            (value0 as GenericImageCardComposables).GenericImageCard(
                value1 as GenericImageCardProps,
                value2 as Modifier,
                value3 as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }

        else -> {
            (composer as Composer)
            // The else branch receives every classId outside 0 to 17, such as 18 or -1, and treats
            // it as a song carousel call with an item list, a PagerState and a Modifier.
            changed as Int
            (value0 as SpotifyWidgetComposables).SpotifySongCarousel(
                value1 as ImmutableList<Nothing>,
                value2 as PagerState,
                value3 as Modifier,
                composer,
                updateChangedFlags(flags or 0x1),
            )
            Unit
        }
    }
}
