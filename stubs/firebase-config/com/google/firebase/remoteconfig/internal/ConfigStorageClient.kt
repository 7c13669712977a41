// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig.internal

import android.content.Context

/** Names the private file, in [context]'s files directory, that holds one config container. */
public class ConfigStorageClient(
    public val context: Context,
    public val fileName: String,
)
