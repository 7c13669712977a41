/*
 * Fills a lazy list for the all-listings state in a fixed order: a header item, an optional
 * disclosure row, one item per listing, then a last fixed item. The header, disclosure and listing
 * rows are composable lambdas built from the same props object. Only the listing rows also get the
 * fee itemization and listing click handlers.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

internal class AllListingsScopeLambda(
    private val props: EventListingListView.Props.Listings.AllListings,
    private val onShowFeeItemizationClicked: (Any?) -> Unit,
    private val onListingClickedListener: EventListingListView.OnListingClickedListener,
) : Function1<LazyListScope, Unit> {
  override fun invoke(lazyListScope: LazyListScope) {
    lazyListScope.item(content = composableLambdaInstance(-959040887, true, AllListingsHeaderLambda(props)))
    // Return policy / promotion / resale disclosure row is shown only when one of them is present
    if (!(props.eligibleReturnPolicy == null && props.eventPromotionViewModel == null &&
            !props.displayResaleDisclosure)) {
      // The row is skipped only when all three are absent; for example, a null return policy and a
      // null promotion with displayResaleDisclosure true still add it.
      lazyListScope.item(content = composableLambdaInstance(949874190, true,
          AllListingsReturnPolicyLambda(props)))
    }
    // One local reference is shared by the count, key, content type and content lambdas, so index
    // i means the same listing in all four.
    val listings = props.listings
    // With an empty listings list no listing rows are added, but the header and the last item are
    // still emitted.
    lazyListScope.items(count = listings.size, key = AllListingsItemKeyLambda(listings), contentType = AllListingsItemTypeLambda(listings), itemContent = composableLambdaInstance(-632812321, true, AllListingsItemContentLambda(
        listings, props, onShowFeeItemizationClicked, onListingClickedListener)))
    // The last item uses one shared instance from ComposableSingletons instead of a lambda built
    // from props, so it shows the same content whatever the props are.
    lazyListScope.item(content = `ComposableSingletons$ComposeVerticalListingsListKt`.lambda_1)
  }
}
