/*
 * Shows a bottom sheet whose title, Markdown body and FAQ button all come from a Config stored in
 * the fragment arguments. show either creates the fragment with that Config or reuses one
 * registered under TAG, and then shows it if it is not already added. onCreateView inflates the
 * layout, requires four child views, fills them from the Config and throws, naming the first view
 * it cannot find.
 */
package com.galrotro.android.swaps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.chrome.ChromeUtils
import kotlinx.parcelize.Parcelize

internal class SwapsExplainerFragment : GalroTroBottomSheetDialogFragment() {
    /**
     * Read lazily on first use, after the arguments are set; if ARG_CONFIG is absent, it fails
     * with IllegalArgumentException instead of yielding null.
     */
    private val config by lazy {
        requireArguments().getParcelable<Config>(ARG_CONFIG)
            ?: throw IllegalArgumentException("Config must be present")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558540, container, false)
        // Tracks the id of the view being looked up, for the error message below
        var missingId = 2131361989
        // Each lookup runs only if the previous one succeeded, so missingId holds the id of the
        // first view not found when control falls through to the throw.
        val body = ViewBindings.findChildViewById<MarkdownTextViewLayout>(view, missingId)
        if (body != null) {
            missingId = 2131362050
            val button = ViewBindings.findChildViewById<GalroTroButton>(view, missingId)
            if (button != null) {
                missingId = 2131362450
                if (ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) != null) {
                    missingId = 2131363397
                    val title = ViewBindings.findChildViewById<GalroTroTextView>(view, missingId)
                    if (title != null) {
                        val root = view as ConstraintLayout
                        button.setOnClickListener {
                            val launched = ChromeUtils.launchCustomTabsIntent(
                                requireContext(),
                                Uri.parse(config.faqPageUrl),
                                null,
                            )
                            // The sheet stays open when the custom tab could not be launched.
                            if (launched) dismiss()
                        }
                        title.text = config.title
                        body.setMarkdown(config.body)
                        // Links in the body open through an ACTION_VIEW intent; any exception from
                        // startActivity, such as having no app for the URL, is caught and ignored
                        // so the sheet stays open.
                        body.setLinkLauncher { url: String ->
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (ignored: Exception) {
                                /* Swallow */
                            }
                        }
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Parcelize
    data class Config(
        val title: String,
        val body: String,
        val faqPageUrl: String,
    ) : Parcelable

    companion object {
        fun show(supportFragmentManager: FragmentManager, config: Config) {
            // A fragment found by TAG keeps its original arguments, so the config passed here is
            // applied only to a newly created fragment.
            val bottomSheetDialogFragment = (supportFragmentManager.findFragmentByTag(TAG)
                as? SwapsExplainerFragment
                ?: SwapsExplainerFragment().apply {
                    arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) }
                })

            // Skipping show for an already added fragment avoids committing a second instance
            // under the same tag.
            if (!bottomSheetDialogFragment.isAdded) {
                bottomSheetDialogFragment.show(supportFragmentManager, TAG)
            }
        }
    }
}

private const val TAG = "SwapsExplainerFragment"
private const val ARG_CONFIG = "ARG_CONFIG"
