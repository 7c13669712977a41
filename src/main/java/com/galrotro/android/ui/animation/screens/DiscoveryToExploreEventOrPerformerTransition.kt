/*
 * Builds the window and shared-element transitions for opening an event or performer screen from a
 * discovery item, and launches that screen. The transition names come from a prefix plus an id:
 * "slant", "toolbar", "image" or "heart" followed by the id. The target fields combine them from
 * uniqueTransitionId. transitionTo tags the tapped item's views with the same prefixes plus a
 * fresh UUID, and sends that UUID in the intent. A transition built with the UUID from that extra
 * therefore targets exactly the views that were tagged. The corner radius and the image size
 * travel as extras the same way.
 */
package com.galrotro.android.ui.animation.screens

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

import com.galrotro.android.R
import com.galrotro.android.ui.animation.transitions.BoundsRestrictor
import com.galrotro.android.ui.animation.transitions.ChangeBoundsImageView
import com.galrotro.android.ui.animation.transitions.ChangingImageSize
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import com.galrotro.android.ui.animation.transitions.RoundedCornerChange
import com.galrotro.android.ui.animation.transitions.SlantAngleChange
import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.android.ui.animation.transitions.TransitionFramework
import com.galrotro.android.ui.animation.transitions.TransitionSetFramework
import com.galrotro.android.ui.animation.transitions.WindowTransitionHolder
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.view.TrackingHeartButton
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalView
import com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalEventFeaturedView
import com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalItemFeaturedView
import com.galrotro.android.ui.views.discovery.content.horizontal.tall.DiscoveryListHorizontalTallItemNormalView
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryItemNormalView
import com.galrotro.android.utilities.discovery.DiscoveryUtilsKotlin

import java.util.UUID

/**
 * The context is used only to turn the heart offsets from dp to px. A null uniqueTransitionId
 * still yields names, ending in the text "null", because of Kotlin string templates.
 */
class DiscoveryToExploreEventOrPerformerTransition(
    context: Context,
    @JvmField val uniqueTransitionId: String?,
    @JvmField val startRadius: Float
) : TransitionSet(), LifecycleObserver {

    /**
     * Matches the "slant$transitionId" name that transitionTo gives the image view, in portrait
     * only.
     */
    @JvmField
    val targetSlant = "slant$uniqueTransitionId"

    @JvmField
    val targetToolbar = "toolbar$uniqueTransitionId"

    @JvmField
    val targetImage = "image$uniqueTransitionId"

    @JvmField
    val targetHeart = "heart$uniqueTransitionId"

    /**
     * Built once when the object is constructed. It bundles the shared-element enter and return
     * sets with the window enter and return sets into one holder.
     */
    @JvmField
    val sharedElementTransition: WindowTransitionHolder = run {
        // The enter set defaults to 400 ms. Entries added below without timing arguments are left
        // to that default by addToSet.
        val sharedElementEnter = TransitionSetFramework(defaultDuration = 400L)
        // ChangeBounds and ChangeImageTransform together move the image from the card's frame into
        // the header, including its scale type and matrix.
        sharedElementEnter.addToSet(
            ChangeBounds()
                .addTarget(targetSlant)
                .addTarget(targetImage)
        )
        sharedElementEnter.addToSet(
            ChangeImageTransform()
                .addTarget(targetImage)
        )
        // The heart button's bounds change runs from 0 dp to 12 dp here. The return set reverses
        // it from 12 dp back to 0 dp.
        sharedElementEnter.addToSet(
            TransitionFramework(ChangeBoundsImageView(0.dpToPx(context), 12.dpToPx(context)))
                .addTarget(targetHeart)
        )
        // The image's corners go from the card's radius, passed in as startRadius, to square (0)
        // on enter. The return set rounds them back.
        sharedElementEnter.addToSet(
            TransitionFramework(RoundedCornerChange(startRadius, 0f))
                .addTarget(targetImage)
        )
        // The slant runs from angle value 1 to 0 on enter, with its own two 150 ms timings instead
        // of the set default.
        sharedElementEnter.addToSet(
            TransitionFramework(SlantAngleChange(1f, 0f))
                .addTarget(targetSlant),
            150L,
            150L
        )
        // The toolbar only fades in (alpha 0 to 1), restricted at the END side, with its own 200
        // ms timings.
        sharedElementEnter.addToSet(
            SlideAndFade(
                fromAlpha = 0f,
                toAlpha = 1f,
                restrictMode = BoundsRestrictor.RestrictMode.END
            ).forFramework()
                .addTarget(targetToolbar),
            200L,
            200L
        )

        // The return set is shorter (300 ms) and mirrors the enter values. Only the slant gets a
        // named 150 ms duration.
        val sharedElementReturn = TransitionSetFramework(defaultDuration = 300L)
        sharedElementReturn.addToSet(
            ChangeBounds()
                .addTarget(targetSlant)
                .addTarget(targetImage)
        )
        sharedElementReturn.addToSet(
            ChangeImageTransform()
                .addTarget(targetImage)
        )
        sharedElementReturn.addToSet(
            TransitionFramework(ChangeBoundsImageView(12.dpToPx(context), 0.dpToPx(context)))
                .addTarget(targetHeart)
        )
        sharedElementReturn.addToSet(
            TransitionFramework(RoundedCornerChange(0f, startRadius))
                .addTarget(targetImage)
        )
        sharedElementReturn.addToSet(
            TransitionFramework(SlantAngleChange(0f, 1f))
                .addTarget(targetSlant),
            duration = 150L
        )
        // On return, the toolbar fades out and shrinks to a quarter of its size, restricted at the
        // START side rather than the END side.
        sharedElementReturn.addToSet(
            SlideAndFade(
                fromAlpha = 1f,
                toAlpha = 0f,
                toScale = 0.25f,
                restrictMode = BoundsRestrictor.RestrictMode.START
            ).forFramework()
                .addTarget(targetToolbar)
        )
        // Runs a START bounds restriction on the icon background and action views, which are
        // matched by resource id rather than by transition name.
        sharedElementReturn.addToSet(
            BoundsRestrictor(BoundsRestrictor.RestrictMode.START).forFramework()
                .addTarget(R.id.view_icon_background_one)
                .addTarget(R.id.view_action)
        )

        // The window content enter set takes two 150 ms values.
        val enterTransition = TransitionSetFramework(150L, 150L)
        // The app bar and the "events" and "performer_events" views slide up from a 0.15 offset
        // while fading in, decelerating as they settle.
        enterTransition.addToSet(
            SlideAndFade(fromY = 0.15f, toY = 0f, fromAlpha = 0f, toAlpha = 1f).forFramework()
                .setInterpolator(DecelerateInterpolator())
                .addTarget(R.id.layout_app_bar)
                .addTarget("events")
                .addTarget("performer_events")
        )
        // Every other view only fades in. The views animated by the entry above are excluded so
        // they are not animated twice. The shared image and the system navigation bar background
        // are excluded too.
        enterTransition.addToSet(
            SlideAndFade(fromAlpha = 0f, toAlpha = 1f).forFramework()
                .excludeTarget(R.id.layout_app_bar, true)
                .excludeTarget("events", true)
                .excludeTarget("performer_events", true)
                .excludeTarget(targetImage, true)
                .excludeTarget(android.R.id.navigationBarBackground, true)
        )

        val returnTransition = TransitionSetFramework(defaultDuration = 300L)
        // Reverses the enter slide: the same views drop by 0.15 while fading out, drawn through a
        // ghost overlay in FRAMEWORK_VISIBILITY mode.
        returnTransition.addToSet(
            SlideAndFade(
                fromY = 0f,
                toY = 0.15f,
                fromAlpha = 1f,
                toAlpha = 0f,
                overlayMode = GhostViewOverlay.OverlayMode.FRAMEWORK_VISIBILITY
            ).forFramework()
                .setInterpolator(DecelerateInterpolator())
                .addTarget(R.id.layout_app_bar)
                .addTarget("events")
                .addTarget("performer_events")
        )
        // The rest of the content fades out. Unlike the enter set, this one does not exclude the
        // shared image's name.
        returnTransition.addToSet(
            SlideAndFade(fromAlpha = 1f, toAlpha = 0f).forFramework()
                .excludeTarget(R.id.layout_app_bar, true)
                .excludeTarget("events", true)
                .excludeTarget("performer_events", true)
                .excludeTarget(android.R.id.navigationBarBackground, true)
        )

        WindowTransitionHolder(
            sharedElementEnter,
            sharedElementReturn,
            enterTransition,
            returnTransition,
            300L
        )
    }

    /**
     * A second holder that defines only a return transition. It moves the whole content along x
     * from 0 to 1 while drawn in a ghost overlay.
     */
    @JvmField
    val slideTransition: WindowTransitionHolder = run {
        val returnTransition = TransitionSetFramework(defaultDuration = 300L)
        returnTransition.addToSet(
            SlideAndFade(
                fromX = 0f,
                toX = 1f,
                overlayMode = GhostViewOverlay.OverlayMode.FRAMEWORK_VISIBILITY
            ).forFramework()
        )
        WindowTransitionHolder(returnTransition = returnTransition)
    }

    companion object {
        @JvmStatic
        fun transitionTo(fragment: Fragment, view: View, intent: Intent) {
            val activity = fragment.activity
            // A fragment with no activity cannot build scene-transition options. The intent is
            // then started plainly, with no transition extras.
            if (activity == null) {
                fragment.startActivity(intent)
                return
            }

            var list: List<Pair<View, String>>? = null
            var viewToAnimate: View? = null
            var imageSize: ChangingImageSize? = null

            var heartView: View? = null
            var radius = 0f


            // A view of any other type matches no branch. viewToAnimate and imageSize then stay
            // null, so the screen opens without a shared element and without any transition extra.
            when {
                // This branch and the tall branch are the only ones that share the heart button
                // and read a non-zero radius.
                view is DiscoveryListHorizontalItemNormalView -> {
                    viewToAnimate = view.getImageView()
                    // The masked image has no radius of its own; its corners are the row's.
                    radius = view.cornerRadius
                    heartView = view.findViewById<TrackingHeartButton>(R.id.button_track)
                    imageSize = DiscoveryUtilsKotlin.getSize(
                        activity,
                        DiscoveryUtilsKotlin.Size.HORIZONTAL
                    ).toTransitionSize()
                }
                // The vertical item shares only its image view. The radius stays 0 and no heart is
                // shared.
                view is DiscoveryItemNormalView -> {
                    viewToAnimate = view.imageView
                    imageSize = DiscoveryUtilsKotlin.getSize(
                        activity,
                        DiscoveryUtilsKotlin.Size.VERTICAL
                    ).toTransitionSize()
                }
                view is DiscoveryListHorizontalEventFeaturedView -> {
                    // The compose card draws its image inside the composition, so the card
                    // itself is the shared element; it has no image view whose radius to read.
                    viewToAnimate = view
                    imageSize = DiscoveryUtilsKotlin.getSize(
                        activity,
                        DiscoveryUtilsKotlin.Size.VERTICAL_FEATURED
                    ).toTransitionSize()
                }
                view is DiscoveryListHorizontalItemFeaturedView -> {
                    // The compose card draws its image inside the composition, so the card
                    // itself is the shared element; it has no image view whose radius to read.
                    viewToAnimate = view
                    imageSize = DiscoveryUtilsKotlin.getSize(
                        activity,
                        DiscoveryUtilsKotlin.Size.VERTICAL_FEATURED
                    ).toTransitionSize()
                }
                // The tall item reads its radius from its image view, unlike the normal horizontal
                // item, which uses the row's cornerRadius.
                view is DiscoveryListHorizontalTallItemNormalView -> {
                    heartView = view.findViewById<TrackingHeartButton>(R.id.button_track)
                    viewToAnimate = view.imageView
                    radius = view.imageView.radius
                    imageSize = DiscoveryUtilsKotlin.getSize(
                        activity,
                        DiscoveryUtilsKotlin.Size.HORIZONTAL_TALL
                    ).toTransitionSize()
                }
            }

            val options: ActivityOptionsCompat? = if (viewToAnimate != null) {
                // A new UUID on every launch gives each launch its own transition names.
                val transitionId = UUID.randomUUID().toString()
                val transitionName = "image$transitionId"

                // Overwrites whatever transition name the view already had, so the framework
                // matches it against the new name.
                viewToAnimate.transitionName = transitionName
                list = mutableListOf(Pair(viewToAnimate, transitionName))

                // In portrait the image also serves as the source of the slant shared element
                if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    val slantTransitionName = "slant$transitionId"
                    list.add(Pair(viewToAnimate, slantTransitionName))
                }

                // The heart is added only for the item types that found a button_track view. If
                // findViewById returns null, the heart pair is skipped.
                if (heartView != null) {
                    val heartTransitionName = "heart$transitionId"
                    heartView.transitionName = heartTransitionName
                    list.add(Pair(heartView, heartTransitionName))
                }

                // The radius is always written when there is a shared element, even as 0 for the
                // vertical and featured items.
                intent.putExtra(
                    "com.galrotro.android.extraKeys.Transition.RADIUS",
                    radius
                )

                intent.putExtra(
                    "com.galrotro.android.extraKeys.Transition.TRANSITION_ID",
                    transitionId
                )

                // Each Pair becomes a shared element keyed by its transition name. The list is
                // spread into the varargs.
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    *list.toTypedArray()
                )
            } else {
                null
            }

            // imageSize is set only in the same branches that set viewToAnimate, so the size extra
            // goes with the other transition extras.
            if (imageSize != null) {
                intent.putExtra(
                    "com.galrotro.android.extraKeys.Transition.IMAGE_SIZE",
                    imageSize
                )
            }

            // With null options, the bundle is null and the activity starts with its default
            // animation.
            fragment.startActivity(intent, options?.toBundle())
        }
    }
}

/**
 * The discovery sizes are the domain's; the explore and event screens read the transition's own
 * parcelable size from the intent.
 */
private fun com.galrotro.domain.common.model.performer.ChangingImageSize.toTransitionSize(): ChangingImageSize =
    ChangingImageSize(initialWidth, initialHeight, finalWidth, finalHeight)
