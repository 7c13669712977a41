/*
 * Shows a list of Epoxy models as a horizontal carousel that pages one item at a time, with an
 * optional headline and a page indicator above it. The model sets the data, header and viewTheme
 * props, and afterPropSet must run after all three are set; a missing data or viewTheme throws.
 * afterPropSet picks the single-item layout or the multi-item layout, then passes the models to
 * the internal controller. While the user scrolls, a listener on the recycler reports the current
 * page to the indicator.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsListingTransferCarouselViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setVectorDrawable
import javax.annotation.Nullable

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EventTicketsListingTransferCarouselView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    /**
     * The pages of the carousel. Its size picks the layout: exactly one item hides the top
     * content, and any other size shows it and becomes the indicator's total page count.
     */
    @set:ModelProp
    lateinit var data: List<EpoxyModel<*>>

    /**
     * When null, the headline text is cleared and its text color is left as it was.
     */
    @set:ModelProp
    @Nullable
    var header: String? = null

    /**
     * Its ordinal picks the indicator's color attribute; only ordinals 0 and 1 are handled, and
     * any other value throws.
     */
    @set:ModelProp
    lateinit var viewTheme: ViewTheme

    /**
     * Its adapter backs the recycler, and afterPropSet hands it the models on every bind.
     */
    @JvmField
    val epoxyController = NoDuplicateSimpleEpoxyController()

    /**
     * Inflating with this view as the parent attaches the children before expandedConstraints,
     * declared below, clones the layout.
     */
    @JvmField
    val binding = SgeTicketsEventTicketsListingTransferCarouselViewBinding.inflate(layoutInflater(), this)

    // Constraints as inflated, used for the header and indicator layout.
    private val expandedConstraints: ConstraintSet = ConstraintSet().apply { clone(this@EventTicketsListingTransferCarouselView) }

    /**
     * Property initializers run first, so binding and the controller are ready here.
     */
    init {
        binding.transferRecycler.apply {
            // Keeps the horizontal list out of its parent's nested scrolling.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = epoxyController.adapter
            PagerSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(EventTicketsPageIndicator { binding.pageIndicator.setCurrentPage(it) })
            addItemDecoration(HorizontalPagingItemDecoration())
        }

        // Lets transitions treat the whole carousel as one unit.
        ViewGroupCompat.setTransitionGroup(this, true)

        // Lets children draw into the padding and past the view's bounds.
        setClipToPadding(false)
        setClipChildren(false)
    }

    @AfterPropsSet
    fun afterPropSet() {
        // For one item, the current constraints are cloned and only the recycler's top margin
        // changes to 20dp, with no headline or indicator shown.
        if (data.size == 1) {
            binding.topContent.isVisible = false
            ConstraintSet().also {
                it.clone(this)
                it.setMargin(binding.transferRecycler.id, ConstraintSet.TOP, 20.dpToPx(context))
                it.applyTo(this)
            }
        } else {
            // The view is reused, so the inflated constraints are applied again to undo the 20dp
            // margin from an earlier single-item bind.
            expandedConstraints.applyTo(this)
            binding.topContent.isVisible = true
            binding.headlineText.text = header
            header?.let {
                binding.headlineText.text = it
                binding.headlineText.setTextColor(viewTheme.toDefaultTextColors(binding.headlineText.context))
            }
            val pageIndicator = binding.pageIndicator
            pageIndicator.setTotalPages(data.size)
            // Theme attribute used for the page indicator text, picked by theme
            val textColorAttr = when (viewTheme.ordinal) {
                0 -> 2130969738
                1 -> 2130969739
                else -> throw NoWhenBranchMatchedException()
            }
            val indicatorBinding = pageIndicator.binding
            // Half-transparent tint for the indicator text and border
            val indicatorColor = ColorUtils.setAlphaComponent(
                indicatorBinding.currentPage.getThemeColorCompat(textColorAttr),
                128,
            )
            indicatorBinding.currentPage.setTextColor(indicatorColor)
            indicatorBinding.lastPage.setTextColor(indicatorColor)
            indicatorBinding.of.setTextColor(indicatorColor)
            indicatorBinding.border.apply {
                setVectorDrawable(2131231643, indicatorColor)
                // Invisible, not gone, so the border still takes its space in the layout.
                isInvisible = true
            }
        }
        // Runs in both branches, after the layout is settled.
        epoxyController.setModels(data)
    }
}
