/*
 * Shows a header row followed by one row per attribution in a RecyclerView. While showHeader is
 * set, getItemViewType and getItemCount shift positions by one, and onBindViewHolder subtracts
 * that offset before indexing attributions. The header holder is kept in viewHolderHeader so that
 * the scroll listener, added on attach and removed on detach, can move its logo, version and
 * summary as the list scrolls. Library rows open the attribution URL in a custom tab when tapped
 * and show the license in a dialog from the license button, both through the AboutFragment copied
 * into each holder when it is created.
 */
package com.galrotro.android.about

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.galrotro.android.about.model.Attribution
import com.galrotro.android.constants.Constants
import com.galrotro.android.ui.dialogs.PositiveButtonStyle
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.utilities.getVersionName
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.ArrayList

class AboutAdapter(private val attributions: ArrayList<Attribution>) : RecyclerView.Adapter<ViewHolder> () {
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_LIBRARY = 1
    }

    /**
     * When true, adapter position 0 is the header and attribution index i sits at position i + 1.
     */
    private val showHeader = true

    /**
     * Copied into each library holder only when that holder is created, so a later change reaches
     * only holders created afterwards; while null, row taps and license taps do nothing.
     */
    var libraryClickListener: AboutFragment? = null
    /**
     * Set when the header holder is created; until then it is null and the scroll listener does
     * nothing.
     */
    private var viewHolderHeader: ViewHolderHeader? = null

    // Parallax effect on the header while the list scrolls
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Uses the total scroll offset rather than dy, so the header's shift depends on how
            // far the list has scrolled, not on the last step.
            viewHolderHeader?.let { header ->
                val y = recyclerView.computeVerticalScrollOffset()

                // Past the header's height the translation keeps its last value. For example, y =
                // 300 in a 600-pixel header gives an offset of 200, so the views move up only 100
                // net, a third of the list's speed.
                if (y < header.itemView.height) {
                    val offset = y / 1.5f

                    // Logo
                    header.imageLogo.translationY = offset

                    // Version text
                    header.textVersion.translationY = offset

                    // Summary
                    header.textSummary.translationY = offset
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removed before super so the listener added on attach does not stay on a list the adapter
        // has left.
        recyclerView.removeOnScrollListener(onScrollListener)

        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        when (viewType) {

            // The header holder is stored rather than returned here and reaches the return below.
            TYPE_HEADER -> viewHolderHeader = ViewHolderHeader(layoutInflater.inflate(R.layout.view_about_header, parent, false))
            TYPE_LIBRARY -> return ViewHolderLibrary(layoutInflater.inflate(R.layout.view_about_library, parent, false)).apply {
                this.libraryClickListener = this@AboutAdapter.libraryClickListener
            }

            else -> throw IllegalArgumentException("viewType $viewType is invalid")
        }

        // Reached only from the header branch, which has just set the field, since the library
        // branch returns and any other type throws.
        return viewHolderHeader!!
    }

    /**
     * Only library rows are bound; the header fills its version text itself when created and needs
     * no per-position data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = when (getItemViewType(position)) {

        TYPE_LIBRARY -> with(holder as ViewHolderLibrary) {
            // With the header shown, position 3 maps to attributions[2].
            val attribution = attributions[if (showHeader) position - 1 else position]
            this.attribution = attribution

            // Title
            textTitle.text = attribution.title

            // Description
            textDescription.text = attribution.description

            // Footer
            val footer = attribution.footer
            textFooter.text = footer
            // The footer stays visible when there is a license but no footer text.
            textFooter.isVisible = footer.isNotNullOrEmpty() || attribution.license.isNotNullOrEmpty()

            buttonLicense.isVisible = attribution.license.isNotNullOrEmpty()

            // Logo
            val drawableResource = attribution.drawableResource

            if (drawableResource != null) {
                imageLogo.setImageResource(drawableResource)
                imageLogo.isVisible = true
                return@with
            }

            // Clearing the drawable keeps a recycled holder from showing a logo left by an earlier
            // attribution.
            imageLogo.setImageDrawable(null)
            imageLogo.isVisible = false
        }

        else -> Unit

    }

    /**
     * One extra row for the header, so 4 attributions give 5 items.
     */
    override fun getItemCount() = attributions.size + if (showHeader) 1 else 0

    override fun getItemViewType(position: Int): Int {
        if (showHeader && position == 0) {
            return TYPE_HEADER
        }

        return TYPE_LIBRARY
    }

    interface LibraryClickListener {
    }

    class ViewHolderLibrary(itemView: View) : ViewHolder(itemView) {
        // Title
        val textTitle: TextView = itemView.findViewById<TextView>(R.id.text_title)!!

        // Description
        val textDescription: TextView = itemView.findViewById<TextView>(R.id.text_description)!!

        // Logo
        val imageLogo: ImageView = itemView.findViewById<ImageView>(R.id.image_logo)!!

        // Footer text
        val textFooter: TextView = itemView.findViewById<TextView>(R.id.text_footer)!!

        // License
        val buttonLicense: Button = itemView.findViewById<Button>(R.id.button_license)!!

        /**
         * Set on each bind and read at click time, so both click handlers act on the attribution
         * currently shown.
         */
        var attribution: Attribution? = null
        var libraryClickListener: AboutFragment? = null

        init {
            itemView.setOnClickListener { attribution?.let { attribution ->
                    libraryClickListener?.let { clickListener ->
                        val context = clickListener.requireContext()
                        ChromeUtils.launchCustomTabsIntent(context, attribution.url)
                    }
                }
            }

            buttonLicense.setOnClickListener { attribution?.let { attribution ->
                    libraryClickListener?.run {
                        val context = requireContext()

                        // Built with the fragment's child fragment manager, then shown below with
                        // its parent fragment manager under the same tag.
                        val dialog = GalroTroDialogBuilder(context, childFragmentManager, "DIALOG_TAG")
                                .apply {
                                    title = attribution.title
                                    // A missing license becomes empty content; the bind step hides
                                    // the button in that case.
                                    contentText = attribution.license ?: ""
                                    setPositiveButton(R.string.ok, PositiveButtonStyle.Green)
                                }.build()

                        parentFragmentManager.let {
                            dialog.show(it, "DIALOG_TAG")
                            // Handed to the fragment's handler setup only after it has been shown.
                            addDialogClickHandlers(dialog)
                        }
                    }
                }
            }
        }
    }

    class ViewHolderHeader(itemView: View) : ViewHolder(itemView) {
        val imageLogo: ImageView = itemView.findViewById<ImageView>(R.id.image_logo)!!
        val textVersion: TextView = itemView.findViewById<TextView>(R.id.text_version)!!
        val textSummary: TextView = itemView.findViewById<TextView>(R.id.text_summary)!!

        init {
            val context = itemView.context

            // Filled once when the holder is created, not on bind.
            textVersion.text = context.getVersionName()

            // Each header holder gets its own listener, so its tap count starts at zero.
            textVersion.setOnClickListener(ConfigClickListener())
        }

        // Opens the config screen after the version text is tapped five times
        class ConfigClickListener : View.OnClickListener {
            /**
             * Never reset, so only the fifth tap launches the config screen; later taps do
             * nothing.
             */
            var counter: Int = 0

            override fun onClick(v: View) {
                counter++

                if (counter == 5) {
                    val context = v.context
                    // setPackage limits the intent to this app's package, so only an activity here
                    // can handle the config URI.
                    val configIntent = Intent(Intent.ACTION_VIEW, Constants.GalroTroUris.CONFIG).apply {
                        setPackage(context.packageName)
                    }

                    context.startActivity(configIntent)
                }
            }
        }
    }
}
