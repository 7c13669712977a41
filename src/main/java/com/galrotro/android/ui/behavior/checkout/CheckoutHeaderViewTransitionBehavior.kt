/*
 * Links a CheckoutHeaderViewTransition to a NestedScrollView whose ID comes from a required styled
 * attribute. When that scroll view changes, the behavior puts its header callback into the scroll
 * view's CheckoutBottomSheetBehavior, and from then on that behavior drives the header's progress,
 * elevation and child offsets through the callback. The header is held by a weak reference taken
 * on its first layout. Callback calls made before that layout, or after the header is collected,
 * do nothing.
 */
package com.galrotro.android.ui.behavior.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.galrotro.android.R
import com.galrotro.android.ui.views.checkout.CheckoutHeaderViewTransition
import java.lang.ref.WeakReference

class CheckoutHeaderViewTransitionBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<CheckoutHeaderViewTransition>(context, attrs) {

  private var childRef: WeakReference<CheckoutHeaderViewTransition>? = null
  /**
   * Set from attribute index 0. Construction throws if that attribute is absent.
   */
  private var controllingNsvId = View.NO_ID

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.CheckoutHeaderViewTransitionBehavior)
    // Index 0 is the first attribute of the styleable. The TypedArray is recycled on both
    // branches, before the exception in the missing case.
    if (a.hasValue(0)) {
      controllingNsvId = a.getResourceId(0, 0)
      a.recycle()
    } else {
      a.recycle()
      throw IllegalArgumentException("Attribute not defined in set.")
    }
  }

  override fun layoutDependsOn(parent: CoordinatorLayout, child: CheckoutHeaderViewTransition, dependency: View): Boolean {
    // Only the configured ID counts as a dependency. A view with that ID but of another type
    // throws instead of being ignored.
    if (dependency.id != controllingNsvId) {
      return false
    }
    if (dependency !is NestedScrollView) {
      throw IllegalStateException("the ID you supplied must be that of a NestedScrollView")
    }
    return true
  }

  override fun onDependentViewChanged(parent: CoordinatorLayout, child: CheckoutHeaderViewTransition, dependency: View): Boolean {
    (dependency.layoutParams as CoordinatorLayout.LayoutParams).behavior.let { behavior ->
      if (behavior is CheckoutBottomSheetBehavior) {
        // The callback is installed only when none is set, so an existing callback on the bottom
        // sheet behavior is never replaced.
        if (behavior.checkoutHeaderCallback == null) {
          behavior.checkoutHeaderCallback = checkoutHeaderCallback
        }
      } else {
        throw IllegalStateException("the controlling NestedScrollView must have a CheckoutBottomSheetBehavior attached")
      }
    }
    // The base Behavior returns false here, reporting that the child's own position was not
    // changed.
    return super.onDependentViewChanged(parent, child, dependency)
  }

  override fun onLayoutChild(parent: CoordinatorLayout, child: CheckoutHeaderViewTransition, layoutDirection: Int): Boolean {
    // Only the first child laid out is kept. The reference is weak, so the behavior does not keep
    // the header alive.
    if (childRef == null) {
      childRef = WeakReference(child)
    }

    return super.onLayoutChild(parent, child, layoutDirection)
  }

  private val checkoutHeaderCallback = object : CheckoutBottomSheetBehavior.Companion.CheckoutHeaderCallback {
    override fun setCollapseProgress(offset: Float, progress: Float) {
      childRef?.get()?.let { header ->
        if (header.setProgress(offset, progress) == 1f) {
          if (header.elevation != header.defaultElevation) {
            header.elevation = header.defaultElevation
            header.viewToolbarBackground.elevation = header.defaultElevation
            header.textSummary.elevation = header.defaultElevation
            header.textName.elevation = header.defaultElevation
          }
        } else {
          header.elevation = 0f
          header.viewToolbarBackground.elevation = 0f
          header.textSummary.elevation = 0f
          header.textName.elevation = 0f
        }

        // Each direct child gets an offset helper that is cached in a view tag and created on the
        // first pass.
        header.children.forEach { view ->
          var offsetHelper = view.getTag(R.id.tag_checkout_header_offset_helper) as? CheckoutHeaderViewTransition.Companion.ViewAbsoluteTopOffsetHelper
          if (offsetHelper == null) {
            offsetHelper = CheckoutHeaderViewTransition.Companion.ViewAbsoluteTopOffsetHelper(view)
            view.setTag(R.id.tag_checkout_header_offset_helper, offsetHelper)
          }

          (-offset.toInt()).let { offsetTop ->
            if (offsetTop == offsetHelper.offsetTop) {
              return@let
            }

            // The new value is recorded even for children that are not moved.
            offsetHelper.offsetTop = offsetTop
            val lp = offsetHelper.view.layoutParams as? CheckoutHeaderViewTransition.Companion.LayoutParams
            // views with offset mode 1 are not moved
            if (lp == null || lp.offsetMode != 1) {
              offsetHelper.view.apply {
                // Moves the view by the difference between the target and its current top, so a
                // target of -24 with top 10 shifts it by -34 and leaves top at -24.
                ViewCompat.offsetTopAndBottom(this, offsetHelper.offsetTop - top)
              }
            }
          }
        }
      }
    }

    override fun updateAnimatedFractionForHeader(fraction: Float) {
      // Passes the fraction on, or does nothing when there is no header yet.
      childRef?.get()?.setAnimatedFraction(fraction)
    }
  }
}
