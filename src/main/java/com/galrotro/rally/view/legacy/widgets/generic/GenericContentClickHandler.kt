/*
 * Carries out the action of a tapped generic-content item: it opens web pages in custom tabs,
 * follows authenticated redirects, starts external view intents and in-app routes, copies to the
 * clipboard, and opens share sheets. handleClick dispatches on the action type and takes its
 * helpers from ClickHandlerNavigatorImpl. On several paths where data is missing or nothing
 * resolves, it runs the caller's default callback instead. Track, CyneTor, EnableNotifications and
 * a null action do nothing.
 */
package com.galrotro.rally.view.legacy.widgets.generic

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.utilities.ClipboardUtils
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object GenericContentClickHandler {
    /**
     * Told of each item action tapped in generic content, with the context the content is shown
     * in.
     */
    interface Listener {
        fun onClick(context: GenericContentContext, action: GenericContent.Item.ItemAction.Action)
    }

    /**
     * default is either called directly when required data is absent or handed to
     * FragmentUtils.tryStartActivity along with the intent.
     */
    fun handleClick(
        fragment: Fragment,
        impl: ClickHandlerNavigatorImpl,
        action: GenericContent.Item.ItemAction.Action?,
        default: () -> Unit,
    ) {
        val activity = fragment.activity
        // Read through the base Action type, so it is null for a null action or null meta;
        // WebView, Faq, Link and Route all draw on it.
        val url = action?.meta?.url

        when (action) {
            is GenericContent.Item.ItemAction.Action.WebView -> {
                // WebView authenticates with authType jwt and its own analytics target, and the
                // early return skips the custom tab.
                if (action.meta.useAuthenticatedRedirect) {
                    return navigateToAuthenticatedUrl(
                        url = url,
                        impl = impl,
                        default = default,
                        targetForAnalytics = action.meta.targetForAnalytics,
                        authType = "jwt",
                    )
                }

                val uri = url?.let { Uri.parse(it) }
                // A missing url or a fragment detached from its activity falls back to default.
                if (uri != null && activity != null) {
                    impl.customTabsController.safeOpen(activity, uri)
                } else {
                    default()
                }
            }
            is GenericContent.Item.ItemAction.Action.Faq -> {
                // Faq opens like WebView but never goes through the authenticated redirect.
                val uri = url?.let { Uri.parse(it) }
                if (uri != null && activity != null) {
                    impl.customTabsController.safeOpen(activity, uri)
                } else {
                    default()
                }
            }
            is GenericContent.Item.ItemAction.Action.Link -> {
                // The comparison uses == true because meta may be null here; Link authenticates
                // with single_use_token and an empty analytics target.
                if (action.meta?.useAuthenticatedRedirect == true) {
                    return navigateToAuthenticatedUrl(
                        url = url,
                        impl = impl,
                        default = default,
                        targetForAnalytics = "",
                        authType = "single_use_token",
                    )
                }

                val linkUrl = action.meta?.url
                if (linkUrl.isNotNullOrEmpty()) {
                    // Unlike WebView, the link goes out as an ACTION_VIEW intent, and default is
                    // passed to tryStartActivity rather than called here.
                    FragmentUtils.tryStartActivity(
                        fragment,
                        Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)),
                        default,
                    )
                } else {
                    default()
                }
            }
            is GenericContent.Item.ItemAction.Action.Track -> Unit
            is GenericContent.Item.ItemAction.Action.CyneTor -> Unit
            is GenericContent.Item.ItemAction.Action.EnableNotifications -> Unit
            is GenericContent.Item.ItemAction.Action.Copy -> {
                // requireContext throws when the fragment is not attached; a null meta or value
                // copies an empty string under an empty label.
                val context = fragment.requireContext()
                ClipboardUtils.copyText(context, "", action.meta?.value ?: "")
            }
            is GenericContent.Item.ItemAction.Action.Share -> {
                // A detached fragment makes Share a no-op, and default is not called.
                if (activity != null) {
                    val message = action.meta?.message
                    if (message != null) {
                        val intent = ShareCompat.IntentBuilder(activity)
                            .setType("text/plain")
                            .setText(message)
                            .setChooserTitle(action.text)
                            .createChooserIntent()
                        // The chooser title is the action's text, and the review prompt is
                        // requested only when tryStartActivity reports a launch.
                        val launched = FragmentUtils.tryStartActivity(
                            fragment,
                            intent,
                            default,
                        )
                        if (launched) {
                            (impl.reviewPromptRequester as ReviewPromptTriggerInitializer).requestReviewPrompt()
                        }
                    } else {
                        default()
                    }
                }
            }
            is GenericContent.Item.ItemAction.Action.Route -> {
                val uri = action.meta?.path?.let { Uri.parse("galrotro://${it}") }
                val routeIntent = Intent(Intent.ACTION_VIEW, uri)
                val packageManager = activity?.packageManager

                // The in-app route is used only when some activity resolves it. Otherwise a
                // non-empty url opens as a view intent, and with neither available default runs.
                if (packageManager != null && routeIntent.resolveActivity(packageManager) != null) {
                    FragmentUtils.tryStartActivity(fragment, routeIntent, default)
                } else if (url.isNotNullOrEmpty()) {
                    FragmentUtils.tryStartActivity(
                        fragment,
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                        default,
                    )
                } else {
                    default()
                }
            }
            // A null action does nothing and does not call default.
            null -> Unit
        }
    }

    /**
     * Shared by the WebView and Link branches: it parses the url and hands it to the authenticated
     * redirector with the given target and auth type, or calls default when the url is null.
     */
    private fun navigateToAuthenticatedUrl(
        url: String?,
        impl: ClickHandlerNavigatorImpl,
        default: () -> Unit,
        targetForAnalytics: String,
        authType: String,
    ) {
        val uri = url?.let { Uri.parse(it) }
        if (uri != null) {
            // Arguments in the implementers' order: target, uri, query parameter name.
            impl.authenticatedRedirector.loadAuthenticatedUri(
                targetForAnalytics,
                uri,
                authType,
            )
        } else {
            default()
        }
    }
}
