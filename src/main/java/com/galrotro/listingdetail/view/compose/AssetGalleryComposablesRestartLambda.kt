/*
 * A callable object that stores arguments for one of four composable functions in nine untyped
 * slots, plus a changed mask and a kind byte. On invoke it casts the slots back and calls the
 * composable that kind selects. The primary constructor fills the slots directly. The two
 * secondary constructors take typed arguments for the guest-claim and search-autocomplete
 * composables and place them in the slots that invoke reads them from. A slot holding the wrong
 * type for its kind fails with a ClassCastException at call time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventComposables
import com.galrotro.android.search.view.autocomplete.SearchAutocompleteComposables
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.listingdetail.presentation.props.AssetGalleryItems
import com.galrotro.parties.view.compose.claim.PartiesGuestClaimComposables
import com.galrotro.presentation.props.AsyncProps

// Re-invokes one of several composables with its captured arguments; [kind] selects which one.
class AssetGalleryComposablesRestartLambda(
    val composables: Any?,
    val content: Any?,
    val detail: Any?,
    val state: Any?,
    val firstCallback: Function<*>?,
    val secondCallback: Function<*>?,
    val thirdCallback: Function<*>?,
    val support: Any?,
    val layout: Any?,
    val changed: Int,
    val kind: Byte
) : Function2<Composer, Int, Unit> {

    /**
     * Stores props in content, otherProps in detail, firstAction in state, the handlers in
     * firstCallback and secondCallback, secondAction in thirdCallback, thirdAction in support and
     * modifier in layout, with kind 3. The else branch of invoke reads them back so that
     * ScreenContent gets them in this constructor's parameter order.
     */
    constructor(
        composables: PartiesGuestClaimComposables,
        modifier: Modifier,
        props: AsyncProps<*, *>,
        otherProps: AsyncProps<*, *>,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
        thirdAction: Function0<*>,
        changed: Int
    ) : this(
        composables,
        props,
        otherProps,
        firstAction,
        firstHandler,
        secondHandler,
        secondAction,
        thirdAction,
        modifier,
        changed,
        3
    )

    /**
     * Maps list to content, action to detail, listState to state, dateFormatter to support and
     * modifier to layout, with kind 2, matching what the kind 2 branch casts each slot to.
     */
    constructor(
        composables: SearchAutocompleteComposables,
        list: ArrayList<*>,
        listState: LazyListState,
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
        thirdHandler: Function1<*, *>,
        action: Function0<*>,
        dateFormatter: EventDateFormatter.Impl,
        modifier: Modifier,
        changed: Int
    ) : this(
        composables,
        list,
        action,
        listState,
        firstHandler,
        secondHandler,
        thirdHandler,
        dateFormatter,
        modifier,
        changed,
        2
    )

    /**
     * Every branch sets bit 0 of the stored changed mask with `or 1` and passes the result through
     * updateChangedFlags, so each call carries that bit whatever mask was captured.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Kinds 0 and 1 can only come from the primary constructor; any value other than 0, 1 or 2
        // reaches the guest-claim branch, not just 3.
        when (kind.toInt()) {
            0 -> {
                (composables as AssetGalleryComposables).AssetGalleryContent(
                    content as AssetGalleryItems,
                    detail as SeatLocation,
                    state as LazyListState,
                    firstCallback as (Any?) -> Unit,
                    secondCallback as (Any?) -> Unit,
                    thirdCallback as (Any?) -> Unit,
                    support as (Any?) -> Unit,
                    layout as Modifier,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            // Here support must hold a NavHostController and layout a PagerState, while content
            // and state both hold AsyncProps.
            1 -> {
                (composables as BulkTicketSaleEventComposables).EventScreenGuaranteed(
                    content as AsyncProps<*, *>,
                    detail as BulkTicketSaleEventScreenProps,
                    state as AsyncProps<*, *>,
                    firstCallback as () -> Unit,
                    secondCallback as () -> Unit,
                    thirdCallback as () -> Unit,
                    support as NavHostController,
                    layout as PagerState,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            2 -> {
                (composables as SearchAutocompleteComposables).Content(
                    content as ArrayList<*>,
                    state as LazyListState,
                    firstCallback as (Any?) -> Unit,
                    secondCallback as (Any?) -> Unit,
                    thirdCallback as (Any?) -> Unit,
                    detail as () -> Unit,
                    support as EventDateFormatter.Impl,
                    layout as Modifier,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            else -> {
                (composables as PartiesGuestClaimComposables).ScreenContent(
                    layout as Modifier,
                    content as AsyncProps<*, *>,
                    detail as AsyncProps<*, *>,
                    state as () -> Unit,
                    thirdCallback as () -> Unit,
                    firstCallback as (Any?) -> Unit,
                    secondCallback as (Any?) -> Unit,
                    support as () -> Unit,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
        }
    }
}
