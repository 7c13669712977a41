package com.galrotro.android.ui.views.listing.hybrid.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.galrotro.android.R
import com.galrotro.android.R.styleable
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.databinding.ViewHybridUiToolbarBinding
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.HybridUiToolbarPillEpoxyController
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.view.brand.SlantHeaderView
import kotlin.math.roundToInt
import kotlin.properties.Delegates.observable

class HybridUiToolbar constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    private val binding: ViewHybridUiToolbarBinding
    /**
     * Converted once at construction using this context's density.
     */
    val collapsedNavigationBarPadding = 16.dpToPx(context)

    private lateinit var toolbarContainerBackground: ColorDrawable
    private lateinit var categoriesContainerBackground: ColorDrawable

    /**
     * Zero before layout, since the pill row has no height yet.
     */
    val maxPillsAdjustmentY: Int
        get() = 0 - binding.categoryContainer.height

    val collapsedNavigationBarHeight: Int
        get() = binding.navigationBar.height + collapsedNavigationBarPadding

    /** The navigation bar and the pill row stacked, as drawn once the overlay is filled. */
    val filledStateStackedHeight: Int
        get() = collapsedNavigationBarHeight + binding.categoryContainer.height

    /** The toolbar's bottom edge less its bottom padding: where content below it may start. */
    val overlayBottomMinusBottomPadding: Int
        get() = bottom - paddingBottom

    /** Shows or hides the pill row under the navigation bar. */
    var showPillBar: Boolean
        get() = binding.categoryContainer.isVisible
        set(value) {
            binding.categoryContainer.isVisible = value
        }

    /**
     * A place to put a text title
     */
    var title: String by observable("") { _, _, newValue ->
        binding.title.text = newValue
    }

    /**
     * A place to put a text subtitle
     */
    var subtitle: String by observable("") { _, _, newValue ->
        binding.subtitle.text = newValue
    }

    /**
     * A place for the pills; an empty list shows the loading placeholders
     */
    var pillViewModels: List<PillViewModel> by observable(listOf()) { _, _, newValue ->
        pillController.setData(newValue, animationState, listener)
    }

    /** The pills' elevation and stroke, following [overlayState]. */
    private var animationState: HybridUiToolbarPillEpoxyController.AnimationState? = null

    /**
     * A place for the overlay state. Use 0 - 1 to control the amount of opaque background to show.
     * 0 means "no background", 1 means "background is fully opaque"
     */
    var overlayState: Double by observable(0.0) { _, _, newValue ->
        // validate between 0 and 1
        val validated = newValue.coerceIn(0.0, 1.0)

        // Out-of-range values are clamped and logged, not rejected.
        if (validated != newValue) {
            Log.w(HybridUiToolbar.TAG, "value ($newValue) is not within the required constraints (0 to 1)")
        }

        // invert it (so higher values means less elevation)
        val invertedNormalizedAlpha = 1 - validated

        // Shadow elevation
        val elevation = invertedNormalizedAlpha.times(8.0).toFloat().dpToPx(context)

        // elevate the navigation bar shadow
        binding.navigationBar.elevation = elevation

        // elevate the pills: use max value here to keep them elevated higher than the background;
        // their stroke fades in as the background does
        animationState = HybridUiToolbarPillEpoxyController.AnimationState(
            elevation = elevation.coerceAtLeast(1f.dpToPx(context)),
            strokeAlpha = validated.toFloat(),
        )
        pillController.setData(pillViewModels, animationState, listener)

        // sets the background opacity using alpha channel 0-255
        val backgroundColorAlpha = (255f * validated.toFloat()).roundToInt()

        // Both backgrounds share one alpha; e.g. state 0.5 gives 127.5, rounded to 128.
        toolbarContainerBackground.alpha = backgroundColorAlpha
        categoriesContainerBackground.alpha = backgroundColorAlpha

        val minPadding = 8
        val maxPadding = 16
        val adjustment = maxPadding.times(validated)

        // Vertical padding goes from 16dp at state 0 to 8dp at state 1; at 0.5 it is 12dp.
        val min = (maxPadding - minPadding.times(validated))
            .toFloat().dpToPx(context).toInt()

        // Horizontal padding goes from 16dp at state 0 to 0dp at state 1; at 0.5 it is 8dp.
        val max = (maxPadding - adjustment)
            .toFloat().dpToPx(context).toInt()

        // dynamically adjust internal padding based on validated state
        binding.navigationBarContainer.setPaddingRelative(
            max,
            min,
            max,
            min,
        )
    }

    /**
     * A place for the interaction listener
     */
    var listener: ToolbarListener? by observable<ToolbarListener?>(null) { _, _, newValue ->
        pillController.setData(pillViewModels, animationState, newValue)
    }

    /**
     * Declared after the observable properties that call it; their callbacks run only on later
     * assignments, so this is initialized before any of them can fire.
     */
    private val pillController = HybridUiToolbarPillEpoxyController(
        (GalroTroDaggerUtils.getViewComponent<SlantHeaderView.ViewComponent>(context, null)).imageLoader(),
    )

    init {
        orientation = VERTICAL

        // read our attributes
        context.obtainStyledAttributes(attrs, styleable.HybridUiToolbar, 0, 0).apply {
            val defaultColor = Color.WHITE

            val toolbarColor = getColor(styleable.HybridUiToolbar_backgroundColor, defaultColor)

            // Two instances are created so each view holds its own drawable while overlayState
            // changes their alpha together.
            toolbarContainerBackground = ColorDrawable(toolbarColor)
            categoriesContainerBackground = ColorDrawable(toolbarColor)

            // recycle the attributes
            recycle()
        }

        // inflate our layout so we can scaffold programmatic logic
        LayoutInflater.from(context).inflate(R.layout.view_hybrid_ui_toolbar, this)

        // obtain view binding, no reason to use findViewById
        binding = ViewHybridUiToolbarBinding.bind(this)

        // Add our toolbar container backgrounds to the elements in the layout, so they can be controlled
        // directly as an overlay state changes
        binding.navigationBarContainer.background = toolbarContainerBackground
        // These must be the same instances overlayState changes, or alpha updates would not show.
        binding.categoryContainer.background = categoriesContainerBackground

        // ------- //
        // wiring  //
        // ------- //

        // info click
        val onInfoPressed = OnClickListener { listener?.onEventInfoPressed() }

        // Both the info icon and the title area send the same info event.
        binding.info.setOnClickListener(onInfoPressed)
        binding.titleGroup.setOnClickListener(onInfoPressed)

        // up click
        binding.backButton.setOnClickListener { listener?.onBackPressed() }

        // ----- //
        // pills //
        // ----- //

        binding.categoryContainer.addItemDecoration(
            DividerItemDecoration(context, HORIZONTAL).apply {
                // The spacer drawable sets the gap between pills.
                setDrawable(context.resources.getDrawable(R.drawable.sg_spacer_eight_dp, context.theme))
            }
        )

        binding.categoryContainer.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        binding.categoryContainer.setController(pillController)
        // Starts with the loading placeholders until the first pills arrive.
        pillController.setData(pillViewModels, animationState, listener)
    }

    /**
     * A place to store the pills adjustment so we can use it later (usually mid draw cycle)
     */
    var pillsAdjustmentY: Int = 0
        set(value) {
            // maxPillsAdjustmentY is zero or negative, so the range stays valid; e.g. a 120px
            // pill row allows -120..0, and a 0px row forces 0.
            val filledState = value.coerceIn(maxPillsAdjustmentY, 0)

            // Also covers a pill row with zero height, where the division below would be 0 by
            // 0.
            val elevation = if (filledState == 0) {
                0f
            } else {
                // we want 1 to 16 elevation adjustment as the user scrolls
                val percentFilled = (filledState.toFloat() / maxPillsAdjustmentY.toFloat())

                // puts all values at least 1.0
                val elevationAdjustment = maxOf(percentFilled * 16f, 1f)

                // E.g. -60 of -120 is 0.5 filled, giving 8dp; any non-zero offset gets at least
                // 1dp.
                elevationAdjustment.dpToPx(context)
            }

            // elevate the container that scrolls under the navigation bar
            binding.navigationBarContainer.elevation = elevation

            // scroll the pills container down to meet the height of the navigation bar
            binding.categoryContainer.translationY = filledState.toFloat()

            // The clamped value is stored, so reading back may differ from what was assigned.
            field = filledState
        }

    companion object {
        private val TAG = HybridUiToolbar::class.java.simpleName
    }
}
