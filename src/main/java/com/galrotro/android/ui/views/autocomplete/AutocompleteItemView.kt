/*
 * Shows one autocomplete result as a clickable row with a title, an optional description, an image
 * and a tracking heart button. Epoxy sets the result, isTracking, isTrackingEnabled and listener
 * props, then calls onChanged, which applies them all to the views in one pass. Row clicks and
 * heart changes are sent to the listener, and heart changes are sent only while tracking is
 * enabled. Images load through SgImageLoader, and loadDefaultImage is used when there is no URL or
 * the load fails.
 */
package com.galrotro.android.ui.views.autocomplete

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.adapters.autocomplete.AutocompleteResult
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.databinding.AutocompleteItemBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.TrackingHeartButton
import com.galrotro.android.utilities.getViewComponent
import javax.inject.Inject

@ModelView
class AutocompleteItemView : FrameLayout {

    /**
     * Set by the view component injection in init, which is skipped in edit mode.
     */
    @Inject lateinit var imageLoader: SgImageLoader
    @Inject lateinit var resourcesHelper: ResourcesHelper

    @set:ModelProp
    var isTracking = false

    @set:ModelProp
    var isTrackingEnabled = false

    /**
     * Must be set before onChanged runs or the heart changes; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var result: AutocompleteResult<*>

    /**
     * Read at click time rather than captured, so clearing or replacing it affects the handlers
     * already installed.
     */
    @set:CallbackProp
    var listener: Listener? = null

    val binding: AutocompleteItemBinding

    constructor(context: Context) : super(context, null, 0)

    /**
     * Inflates the item layout into this view and builds the binding from its children; if any
     * child is missing, requireChild throws.
     */
    init {
        layoutInflater().inflate(2131558481, this)
        binding = AutocompleteItemBinding(
            this,
            requireChild(2131362095),
            requireChild(R.id.image),
            requireChild(2131362688),
            requireChild(2131363521),
            requireChild(2131363596)
        )
        if (!isInEditMode) {
            context.getViewComponent().inject(this)
        }
        setOnClickListener { listener?.onClick(this) }
        background = DrawableUtil.getDefaultRipple(context, false)
        // Fires on every heart change, but forwards the current result only when isTrackingEnabled
        // is true.
        binding.buttonTrack.setOnTrackChangedListener(object : TrackingHeartButton.OnTrackedChangedListener {
            override fun onTrackedChanged(trackingButton: TrackingHeartButton, isTracked: Boolean) {
                if (isTrackingEnabled) {
                    listener?.onTrackedClicked(result)
                }
            }
        })
    }

    // Looks up an inflated child, failing with its resource name when it is absent
    private fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Runs after all props are set, so title, description, heart and image are drawn from one
     * consistent set of values.
     */
    @AfterPropsSet
    fun onChanged() {
        val description = result.getDescription(context)

        binding.textTitle.text = result.getTitle(context)

        binding.textDescription.text = description
        // TextUtils.isEmpty treats null and "" alike, so either one hides the description.
        binding.textDescription.isVisible = !TextUtils.isEmpty(description)
        // Posted to the view's message queue, so the centering against the image runs after this
        // method returns.
        binding.layoutTextContainer.post { binding.layoutTextContainer.centerVertical(binding.image) }

        binding.buttonTrack.setTracking(isTracking)
        binding.buttonTrack.isVisible = isTrackingEnabled

        val imageUrl = result.getImage(context)
        // A null or empty URL goes straight to the default image, with no request made.
        if (imageUrl.isNullOrEmpty()) {
            loadDefaultImage()
        } else {
            // Clears the background and tint a default image may have left on this reused view.
            binding.image.background = null
            binding.image.clearColorFilter()

            val loader = imageLoader.load(imageUrl)
                .placeholder(2131231147)
                .error(2131231147)
            // The result may change the request before the listener and target are attached.
            result.applyTransformation(context, loader)
            with(SgImageLoader.RequestLoader) {
                // On success, padding and tint are cleared so the loaded image fills the view; on
                // failure, the default image is shown instead.
                loader.listener({ binding.image.setPadding(0, 0, 0, 0); binding.image.clearColorFilter() }, { loadDefaultImage() })
            }
            loader.into(binding.image)
        }
    }

    /**
     * The padding, image, background and tint all come from the result. Each nullable resource is
     * skipped when it is null, leaving that part in the cleared state set above.
     */
    fun loadDefaultImage() {
        binding.image.background = null
        binding.image.clearColorFilter()
        val padding = result.getDefaultImagePadding(context)
        binding.image.setPadding(padding, padding, padding, padding)

        result.getDefaultImageResource()?.let {
            imageLoader.load(it).into(binding.image)
        }
        result.getDefaultBackgroundResource()?.let { binding.image.setBackgroundResource(it) }
        result.getDefaultImageColorFilterResource()
            ?.let { binding.image.setColorFilter(getThemeColorCompat(it), PorterDuff.Mode.SRC_IN) }
    }

    /**
     * onClick receives the row view itself, while onTrackedClicked receives the row's result.
     */
    interface Listener {
        fun onClick(view: AutocompleteItemView)
        fun onTrackedClicked(result: AutocompleteResult<*>)
    }
}
