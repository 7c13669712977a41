package com.galrotro.android.dayofevent.generic.content

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment

import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object GenericContentClickHandler {
  /**
   * Web-opening operations the handler delegates to; openUrlFallback defaults to doing nothing.
   */
  interface Navigator {
    fun navigateToChromeCustomTab(
      activity: Activity,
      url: Uri,
      openUrlFallback: GenericContentClickHandlerOpenUrlAction = {}
    )
    fun navigateToAuthenticatedUrl(targetForAnalytics: String, url: Uri, parameterName: String)
  }

  fun handleClick(
    fragment: Fragment,
    navigator: ClickHandlerNavigatorImpl,
    action: GenericContent.Item.ItemAction.Action?,
    onError: GenericContentClickHandlerOpenUrlAction = {}
  ) {
    // Null when the fragment is not attached to an activity; the branches that need it then skip
    // their work.
    val activity = fragment.activity
    // Null when either the action or its meta is null; it is read once and shared by the WebView,
    // Route and Link branches.
    val url = action?.meta?.url

    when (action) {
      is GenericContent.Item.ItemAction.Action.WebView -> {
        if (action.meta.useAuthenticatedRedirect) {
          // The item's analytics target and the parameter name jwt go to the navigator; a null URL
          // calls onError instead.
          url?.let { navigator.navigateToAuthenticatedUrl(action.meta.targetForAnalytics, Uri.parse(it), "jwt") } ?: onError()
        } else {
          if (url != null && activity != null) {
            navigator.navigateToChromeCustomTab(activity, url.toUri())
          } else {
            onError()
          }
        }
      }
      is GenericContent.Item.ItemAction.Action.Track -> {
        // No-op
      }
      is GenericContent.Item.ItemAction.Action.Route -> {
        val deepLinkUri = action.meta?.path?.let { Uri.parse("galrotro://$it") }
        val deepLinkIntent = Intent(Intent.ACTION_VIEW, deepLinkUri)
        // True only when some installed activity resolves the intent; a null activity makes it
        // false.
        val isNativeDeepLinkSupported = activity?.packageManager?.let {
          deepLinkIntent.resolveActivity(it)
        } != null

        if (isNativeDeepLinkSupported) {
          FragmentUtils.tryStartActivity(fragment, deepLinkIntent, onError)
        } else { // fall back to URL if necessary
          openUrl(url, onError, fragment)
        }
      }
      is GenericContent.Item.ItemAction.Action.EnableNotifications -> {}
      is GenericContent.Item.ItemAction.Action.Share -> {
        // With no activity nothing happens and onError is not called; a null message calls
        // onError.
        if (activity != null) {
          action.meta?.message?.let { message ->
            ShareCompat.IntentBuilder(activity)
              .setType("text/plain")
              .setText(message)
              .setChooserTitle(action.text)
              .createChooserIntent()
              .also {
                FragmentUtils.tryStartActivity(fragment, it, onError)
              }
          } ?: onError()
        }
      }
      is GenericContent.Item.ItemAction.Action.Faq -> {
        if (url != null && activity != null) {
          navigator.navigateToChromeCustomTab(activity, url.toUri())
        } else {
          onError()
        }
      }
      is GenericContent.Item.ItemAction.Action.Link -> {
        action.meta
          ?.also {
            if (it.useAuthenticatedRedirect) {
              // Unlike WebView, the analytics target is empty and the parameter name is
              // single_use_token.
              url?.let { linkUrl -> navigator.navigateToAuthenticatedUrl("", Uri.parse(linkUrl), "single_use_token") } ?: onError()
            } else {
              openUrl(it.url, onError, fragment)
            }
          } ?: onError()
      }
      is GenericContent.Item.ItemAction.Action.CyneTor -> {}
      is GenericContent.Item.ItemAction.Action.Copy -> {
        val context = fragment.context!!
        val string = action.meta?.value
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(ClipData.newPlainText("", string))
      }
      null -> {
        // A null action is valid
      }
    }
  }

  /**
   * Opens url with an ACTION_VIEW intent; a value rejected by isNotNullOrEmpty, such as "", goes
   * straight to onError.
   */
  fun openUrl(
    url: String?,
    onError: GenericContentClickHandlerOpenUrlAction,
    fragment: Fragment
  ) {
    url.takeIf { it.isNotNullOrEmpty() }?.toUri()?.let {
      FragmentUtils.tryStartActivity(fragment, Intent(Intent.ACTION_VIEW, it), onError)
    } ?: onError()
  }
}
