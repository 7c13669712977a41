/*
 * Turns one byte classId into one of many one-argument behaviours, each a branch of invoke that
 * casts its argument to the type it expects and returns a key, an id, a string, a feature
 * component, a navigation setting or an animation. The caller picks the branch once when building
 * the object, and every later call runs that same branch with no state kept between calls. Passing
 * a value of the wrong type for the chosen branch makes its cast throw ClassCastException.
 */
package com.galrotro.android.browse.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.Transition
import androidx.navigation.NavOptionsBuilder
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.bulkeventselection.di.BulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent
import com.galrotro.android.bulkticketsale.di.BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleComposables
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventComposables
import com.galrotro.domain.common.model.tickets.Marketplace

// Several small lambdas merged into one class, selected by classId.
internal class BrowseListComposablesLambda(private val classId: Byte) : Function1<Any?, Any?> {
  /**
   * Any classId not listed, including anything above 28, falls to the else branch, so an
   * unassigned id still runs and expects an Int.
   */
  override fun invoke(value: Any?): Any? = when(classId) {
      0.toByte() -> {
          LIST_CARD_IMAGE
          Unit
      }
      // Ids 1, 3 and 7 all return the same string, so callers using any of them get an identical
      // value.
      1.toByte() -> {
          "browse_content_item"
      }
      2.toByte() -> {
          // Only a BrowseEventItem is accepted here; the branch returns its itemId.
          val item = value as BrowseEventItem
          LIST_CARD_IMAGE
          item.itemId
      }
      3.toByte() -> {
          LIST_CARD_IMAGE
          "browse_content_item"
      }
      4.toByte() -> {
          Unit
      }
      5.toByte() -> {
          Unit
      }
      6.toByte() -> {
          // Only a BrowsePerformerItem is accepted here; the branch returns its performerId.
          val item = value as BrowsePerformerItem
          item.performerId
      }
      7.toByte() -> {
          "browse_content_item"
      }
      // The factory arrives as the argument, and this branch returns the bulk event selection
      // feature component it provides.
      8.toByte() -> {
          (value as BulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent.Factory)
              .provideBulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent()
      }
      // Slides new content in from the start edge; id 14 does the same from the end edge.
      9.toByte() -> {
          (value as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
      }
      // Returns EnterTransition.None, so the entering content appears with no animation.
      10.toByte() -> {
          EnterTransition.None
      }
      11.toByte() -> {
          (value as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
      }
      // Setting launchSingleTop makes navigation reuse a destination already on top of the back
      // stack instead of pushing a second copy.
      12.toByte() -> {
          (value as NavOptionsBuilder).launchSingleTop = true
          Unit
      }
      13.toByte() -> {
          (value as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
      }
      14.toByte() -> {
          (value as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
      }
      15.toByte() -> {
          Unit
      }
      16.toByte() -> {
          (value as BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent.Factory)
              .provideBulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent()
      }
      // A marketplace with a null name yields an empty string, not null.
      17.toByte() -> {
          (value as Marketplace).name.orEmpty()
      }
      // Ids 18 to 25 repeat the slide directions in pairs. For example, 19, 21 and 24 all slide in
      // from the start, and 18, 22 and 25 all slide out toward the start.
      18.toByte() -> {
          BulkTicketSaleComposables
          (value as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
      }
      19.toByte() -> {
          BulkTicketSaleComposables
          (value as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
      }
      20.toByte() -> {
          BulkTicketSaleComposables
          (value as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
      }
      21.toByte() -> {
          BulkTicketSaleComposables
          (value as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
      }
      22.toByte() -> {
          BulkTicketSaleComposables
          (value as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
      }
      23.toByte() -> {
          BulkTicketSaleComposables
          (value as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
      }
      24.toByte() -> {
          BulkTicketSaleComposables
          (value as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
      }
      25.toByte() -> {
          BulkTicketSaleComposables
          (value as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
      }
      26.toByte() -> {
          // AnimatedContentTransitionScope is a Transition.Segment, which is why its initialState
          // and targetState can be read here.
          val segment: Transition.Segment<*> = value as AnimatedContentTransitionScope<*>
          // Both states must be Numbers, or the cast throws; they are read as page indices.
          val sourceIndex = (segment.initialState as Number).toInt()
          val targetIndex = (segment.targetState as Number).toInt()
          // The target index is passed first and the source second, so moving from page 0 to page
          // 2 calls pagingTransitionSpec(2, 0).
          BulkTicketSaleEventComposables.pagingTransitionSpec(targetIndex, sourceIndex)
      }
      // Scales by one and a half, truncates toward zero, then negates: 100 gives -150 and 5 gives
      // -7. The else branch below returns the same values without the minus sign.
      27.toByte() -> {
          -((value as Int) * 1.5).toInt()
      }
      // Negates the value unchanged, so 40 gives -40.
      28.toByte() -> {
          -(value as Int)
      }
      else -> {
          ((value as Int) * 1.5).toInt()
      }
    }
}
