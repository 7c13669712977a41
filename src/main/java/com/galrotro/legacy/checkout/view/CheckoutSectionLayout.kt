/*
 * Builds a vertical section whose fixed layout is inflated in init and holds an optional icon, a
 * drop-down indicator and an inner container. Once init finishes, every addView overload redirects
 * new children into that container, so children declared inside this view in XML end up in the
 * section body. setExpanded only records the state and rotates the indicator; it does not show or
 * hide any content. Making the view clickable sets a ripple background, and making it unclickable
 * clears the background.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.legacy.checkout.view.databinding.ViewCheckout2SectionBinding
import kotlin.jvm.JvmOverloads

class CheckoutSectionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs, 0) {

    /**
     * Stays false while init inflates the layout, so the addView calls made during inflation reach
     * this LinearLayout itself; it is set true only as the last step of init.
     */
    private var isInitialized = false
    val binding: ViewCheckout2SectionBinding
    var expanded: Boolean = false
        private set

    init {
        layoutInflater().inflate(R.layout.view_checkout_2_section, this)
        binding = ViewCheckout2SectionBinding.bind(this)

        orientation = VERTICAL

        val attributes: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CheckoutSectionLayout, 0, 0)
        // -1 means the icon attribute was not set.
        val resIcon = attributes.getResourceId(0, -1)
        val showDropDown = attributes.getBoolean(1, false)
        attributes.recycle()

        val iconView = findViewById<ImageView>(R.id.imageIcon)!!
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        if (resIcon != -1) {
            iconView.setImageResource(resIcon)
        } else {
            iconView.visibility = View.INVISIBLE
        }

        setShowExpansionIndicator(showDropDown)

        // Children added from here on go into the inner container
        isInitialized = true
    }

    fun setShowExpansionIndicator(show: Boolean) {
        binding.imageDropDown.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    @JvmOverloads
    fun setExpanded(isExpanded: Boolean, animated: Boolean = false) {
        expanded = isExpanded
        // Expanded turns the indicator half a turn from its resting rotation.
        val rotation = if (isExpanded) 180f else 0f

        if (animated) {
            ViewCompat.animate(binding.imageDropDown)
                .rotation(rotation)
                .start()
        } else {
            // A still-running animation is cancelled first, otherwise it would keep animating and
            // overwrite the rotation set next.
            ViewCompat.animate(binding.imageDropDown).cancel()
            binding.imageDropDown.rotation = rotation
        }
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)

        val ripple = if (clickable) {
            DrawableUtil.getDefaultRipple(context, false)
        } else {
            null
        }

        // null removes any background, including one set from XML.
        background = ripple
    }

    override fun addView(child: View) {
        if (isInitialized) {
            // childCount - 1 inserts before the container's last child, which stays last; with 3
            // children the new view goes to index 2, and an empty container gives -1, which
            // appends.
            binding.layoutContainer.addView(child, binding.layoutContainer.childCount - 1)
        } else {
            super.addView(child)
        }
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (isInitialized) {
            // The layout params come from this layout's defaults rather than from the container's.
            val lp = this.generateDefaultLayoutParams()
            lp.width = width
            lp.height = height
            binding.layoutContainer.addView(child, binding.layoutContainer.childCount - 1, lp)
        } else {
            super.addView(child, width, height)
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (isInitialized) {
            binding.layoutContainer.addView(child, binding.layoutContainer.childCount - 1, params)
        } else {
            super.addView(child, params)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (isInitialized) {
            // Explicit indices are passed through unchanged, so they count the container's
            // children and can place a view after its last child.
            binding.layoutContainer.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    override fun addView(child: View, index: Int) {
        if (isInitialized) {
            binding.layoutContainer.addView(child, index)
        } else {
            super.addView(child, index)
        }
    }
}
