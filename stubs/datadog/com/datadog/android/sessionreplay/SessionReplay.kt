// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.sessionreplay

import com.datadog.android.Datadog
import com.datadog.android.api.SdkCore

public enum class TextAndInputPrivacy { MASK_SENSITIVE_INPUTS, MASK_ALL_INPUTS, MASK_ALL }

public enum class ImagePrivacy { MASK_NONE, MASK_LARGE_ONLY, MASK_ALL }

public enum class TouchPrivacy { SHOW, HIDE }

/** Adds recording support for a UI toolkit. */
public interface ExtensionSupport

/** Settings of session replay. */
public class SessionReplayConfiguration private constructor(
    public val sampleRate: Float,
    public val textAndInputPrivacy: TextAndInputPrivacy,
    public val imagePrivacy: ImagePrivacy,
    public val touchPrivacy: TouchPrivacy,
    public val extensionSupports: List<ExtensionSupport>,
) {
    public class Builder(private val sampleRate: Float) {
        private var textAndInputPrivacy = TextAndInputPrivacy.MASK_ALL
        private var imagePrivacy = ImagePrivacy.MASK_ALL
        private var touchPrivacy = TouchPrivacy.HIDE
        private val extensions = ArrayList<ExtensionSupport>()

        public fun setTextAndInputPrivacy(level: TextAndInputPrivacy): Builder = apply { textAndInputPrivacy = level }
        public fun setImagePrivacy(level: ImagePrivacy): Builder = apply { imagePrivacy = level }
        public fun setTouchPrivacy(level: TouchPrivacy): Builder = apply { touchPrivacy = level }
        public fun addExtensionSupport(extensionSupport: ExtensionSupport): Builder = apply { extensions.add(extensionSupport) }

        public fun build(): SessionReplayConfiguration =
            SessionReplayConfiguration(sampleRate, textAndInputPrivacy, imagePrivacy, touchPrivacy, extensions.toList())
    }
}

/** Turns on session replay; nothing is recorded. */
public object SessionReplay {
    @Volatile
    private var enabledOn: SdkCore? = null

    @JvmStatic
    @JvmOverloads
    public fun enable(configuration: SessionReplayConfiguration, sdkCore: SdkCore = Datadog.getInstance()) {
        // Only remembers the SDK instance: no session replay feature is registered with it, unlike
        // the SDK's SessionReplay.enable.
        enabledOn = sdkCore
    }
}
