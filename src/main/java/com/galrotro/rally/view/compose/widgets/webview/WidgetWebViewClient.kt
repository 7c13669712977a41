package com.galrotro.rally.view.compose.widgets.webview

import android.net.Uri
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream

/**
 * A [WebViewClient] for widget markup.
 *
 * `data:` and `https:` requests load normally, bundled fonts are served from
 * [WebviewWidgetResources] under `sgwidget://fonts/`, and every other request is refused with an
 * empty 403 response.
 */
internal class WidgetWebViewClient(
    val resources: WebviewWidgetResources,
    /** Called when the hosting WebView reports its renderer process dying. */
    val onRenderProcessGone: () -> Unit,
) : WebViewClient() {

  /**
   * Reports the dead renderer to the host instead of letting the default handling take the app
   * down. Returning `true` marks the loss as handled.
   */
  override fun onRenderProcessGone(
    view: WebView,
    detail: RenderProcessGoneDetail,
  ): Boolean {
    onRenderProcessGone.invoke()
    return true
  }

  /**
   * Called for every resource the widget page loads; returning null lets the WebView fetch the
   * request itself.
   */
  override fun shouldInterceptRequest(
    view: WebView,
    request: WebResourceRequest,
  ): WebResourceResponse? {
    val url = request.url
    return when {
      url.scheme == "data" || url.scheme == "https" -> null
      // Both scheme and host must match; any other sgwidget host falls to the 403 branch.
      url.scheme == "sgwidget" && url.host == "fonts" ->
          serveBundledFont(url)
      else -> emptyResponse(403, "Forbidden")
    }
  }

  /** Blocks every navigation away from the loaded widget. */
  override fun shouldOverrideUrlLoading(
    view: WebView,
    request: WebResourceRequest,
  ): Boolean = true

  private fun serveBundledFont(url: Uri): WebResourceResponse {
    val assetName = url.lastPathSegment
    val resource = WebviewWidgetResources.FONT_FILES[assetName]
    if (resource == null) {
      // Not bundled: answer 404 so the stylesheet can fall back to its next source.
      Log.w(
        FONT_REQUEST_TAG,
        "Webview widget requested an unbundled font, $assetName; falling back to the stylesheet's next source",
      )
      return emptyResponse(404, "Not Found")
    }
    // Every bundled font goes out as status 200 with the fixed font/otf type, whatever the file's
    // extension.
    return WebResourceResponse(
      /* mimeType = */ FONT_MIME_TYPE,
      /* encoding = */ null,
      /* statusCode = */ 200,
      /* reasonPhrase = */ "OK",
      // Font loads are cross-origin, so allow any origin.
      /* responseHeaders = */ mapOf("Access-Control-Allow-Origin" to "*"),
      /* data = */ resources.openFont(resource),
    )
  }

  private companion object {

    /** The MIME type used for the bundled OpenType fonts. */
    const val FONT_MIME_TYPE = "font/otf"

    /** Logcat tag for requests of fonts that are not bundled. */
    private const val FONT_REQUEST_TAG = "WebviewWidget"

    /** A `text/plain` response with an empty body and the given status. */
    fun emptyResponse(statusCode: Int, reasonPhrase: String): WebResourceResponse =
      WebResourceResponse(
        "text/plain",
        null,
        statusCode,
        reasonPhrase,
        emptyMap(),
        ByteArrayInputStream(ByteArray(0)),
      )
  }
}
