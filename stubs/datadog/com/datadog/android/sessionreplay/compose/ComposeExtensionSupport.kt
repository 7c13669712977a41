// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.sessionreplay.compose

import com.datadog.android.sessionreplay.ExtensionSupport

/** Session replay support for Jetpack Compose. */
public class ComposeExtensionSupport : ExtensionSupport
