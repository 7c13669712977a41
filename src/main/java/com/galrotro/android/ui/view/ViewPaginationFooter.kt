/*
 * A list footer that shows a loading spinner, an error panel with icon and action buttons, a
 * load-more button, or nothing, according to the state of a ListMetadata. Construction inflates
 * the footer layout into this frame, looks up each child by id and wraps them in a
 * SgViewPaginationFooterBinding. onBindData stores a copy of the metadata and sets visibility and
 * click handlers for the state. Then, for the ERROR state only, it applies the icon, tint and
 * button text from the error metadata. Load-more clicks go to the Listener set from outside.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgViewPaginationFooterBinding
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

@Deprecated("ViewPaginationFooter is deprecated")
public open class ViewPaginationFooter public constructor(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Button one's click handlers read this at click time, so they act on the most recent bind;
     * before the first bind it is null and those clicks do nothing.
     */
    private var listMetadata: ListMetadata? = null

    public var listener: Listener? = null

    public val binding: SgViewPaginationFooterBinding

    init {
        layoutInflater().inflate(R.layout.sg_view_pagination_footer, this)

        // Each lookup fails the constructor with a NullPointerException naming the missing id, so
        // a layout that lacks a child breaks at construction instead of at first use.
        val buttonOne = ViewBindings.findChildViewById<GalroTroButton>(this, R.id.button_one)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.button_one)
            )

        val buttonTwo = ViewBindings.findChildViewById<GalroTroButton>(this, R.id.button_two)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.button_two)
            )

        val imageView = ViewBindings.findChildViewById<ImageView>(this, R.id.image_error)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.image_error)
            )

        val layoutIcon = ViewBindings.findChildViewById<FrameLayout>(this, R.id.layout_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.layout_icon)
            )

        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(this, R.id.layout_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.layout_progress)
            )

        val layoutTextAndButtons = ViewBindings.findChildViewById<LinearLayout>(this, R.id.layout_text_and_buttons)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.layout_text_and_buttons)
            )

        val galroTroContentLoadingProgressBar =
            ViewBindings.findChildViewById<GalroTroContentLoadingProgressBar>(this, R.id.progress_loading)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.progress_loading)
                )

        val galroTroTextView = ViewBindings.findChildViewById<GalroTroTextView>(this, R.id.text_error)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.text_error)
            )

        // The arguments are positional and must stay in the order that the binding's constructor
        // declares.
        val footerBinding = SgViewPaginationFooterBinding(
            this,
            buttonOne,
            buttonTwo,
            imageView,
            layoutIcon,
            layoutTextAndButtons,
            galroTroContentLoadingProgressBar,
            galroTroTextView
        )
        buttonOne.setOnClickListener { // can only be an error state
            listMetadata?.listErrorMetadata
                ?.errorActionOne?.invoke()
        }
        buttonTwo.setOnClickListener { // can only be an error state
        }
        // binding is a val assigned once, after every lookup has succeeded.
        this.binding = footerBinding
    }

    public open interface Listener {
        /**
         * Called when button one is clicked after a LOAD_MORE bind.
         */
        fun onClickLoadMore()
    }

    public fun onBindData(listMetadata: ListMetadata) {
        this.listMetadata = listMetadata.copy()

        when (listMetadata.state) {
            // The icon container stays visible to hold the spinner, while the error image and the
            // text-and-buttons row are hidden.
            ListMetadata.State.LOADING -> {
                binding.layoutIcon.visibility = View.VISIBLE
                binding.imageError.visibility = View.GONE
                binding.layoutTextAndButtons.visibility = View.GONE

                binding.progressLoading.show()
            }

            ListMetadata.State.ERROR -> {
                binding.layoutIcon.visibility = View.VISIBLE
                binding.imageError.visibility = View.VISIBLE
                binding.layoutTextAndButtons.visibility = View.VISIBLE
                // The error action is installed again here because a LOAD_MORE bind replaces this
                // listener with the load-more one.
                binding.buttonOne.setOnClickListener {
                    this.listMetadata?.listErrorMetadata?.errorActionOne?.invoke()
                }

                // hide the progress bar after its minimum show time
                binding.progressLoading.apply {
                    dismissed = true
                    postedShow = false
                    removeCallbacks(delayedShow)
                    // The postedHide flag keeps repeated ERROR binds from queuing more than one
                    // delayedHide. A pending delayedShow is removed first.
                    if (!postedHide) {
                        postDelayed(delayedHide, minShowTime)
                        postedHide = true
                    }
                }
            }

            ListMetadata.State.NONE -> {
                // Both panels are hidden; the progress bar's show and hide fields are not touched
                // here.
                binding.layoutIcon.visibility = View.GONE
                binding.layoutTextAndButtons.visibility = View.GONE
            }

            ListMetadata.State.LOAD_MORE -> {
                binding.layoutIcon.visibility = View.GONE
                binding.layoutTextAndButtons.visibility = View.VISIBLE

                binding.textError.visibility = View.GONE // no need to show error text
                binding.buttonOne.let {
                    it.visibility = View.VISIBLE
                    binding.buttonTwo.visibility = View.GONE

                    // From here on, button one calls the listener instead of the error action
                    // until the next ERROR bind puts the error action back.
                    it.setText(2132018856)
                    it.setOnClickListener {
                        listener?.onClickLoadMore()
                    }
                }
            }
        }

        // Error details are applied only when listErrorMetadata is present and the state is ERROR;
        // in every other case the views keep what the state branch set.
        listMetadata.listErrorMetadata?.let {
            if (listMetadata.state == ListMetadata.State.ERROR) {
                // error icon resource could be null if we dont want to show an icon
                if (it.errorIconResource == null) {
                    // A null icon hides the image, even though the ERROR branch made it visible.
                    binding.imageError.setImageDrawable(null)
                    binding.imageError.visibility = View.GONE
                } else {
                    binding.imageError.setImageResource(it.errorIconResource!!)
                    binding.imageError.visibility = View.VISIBLE
                }

                // color filter could be null if we dont want to tint the icon
                if (it.colorFilterColor == null) {
                    // Clearing the filter removes a tint left from an earlier bind.
                    binding.imageError.clearColorFilter()
                } else {
                    // SRC_IN paints the color over the icon's opaque pixels and keeps its
                    // transparency, so the icon's shape takes a solid tint.
                    binding.imageError.colorFilter =
                        PorterDuffColorFilter(it.colorFilterColor!!, PorterDuff.Mode.SRC_IN)
                }

                // no error text is shown
                binding.textError.let { textView ->
                    textView.text = null
                    // TextUtils.isEmpty(null) is true, so this resolves to GONE.
                    textView.visibility = if (TextUtils.isEmpty(null)) View.GONE else View.VISIBLE

                    binding.buttonOne.let { buttonView ->
                        buttonView.text = it.errorButtonTextOne

                        // A null or empty errorButtonTextOne, such as "", hides the button.
                        buttonView.visibility = if (TextUtils.isEmpty(it.errorButtonTextOne)) View.GONE else View.VISIBLE
                    }

                    // no second action is shown
                    binding.buttonTwo.let { buttonView ->
                        buttonView.text = null

                        // As with the error text, isEmpty(null) is true, so the second button ends
                        // up GONE.
                        buttonView.visibility = if (TextUtils.isEmpty(null)) View.GONE else View.VISIBLE
                    }
                }
            }
        }

    }
}
