package com.galrotro.android.utilities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

public fun Context.copyText(label: String?, text: String) {
  // Does nothing when the clipboard service is unavailable.
  val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
  clipboard?.apply {
    val clip = ClipData.newPlainText(label, text)
    setPrimaryClip(clip)
  }
}

/**
 * Static entry point for Java and for Kotlin callers that name the utility class.
 */
public object ClipboardUtils {
  @JvmStatic
  public fun copyText(context: Context, label: String?, text: String) {
    context.copyText(label, text)
  }
}
