/*
 * Wraps a private SharedPreferences file named "review_prompt_prefs", opened on the first read of
 * sharedPreferences. MetroFactory builds a new instance from a Context provider.
 */
package com.galrotro.android.reviewprompt.data

import android.content.Context
import android.content.SharedPreferences
import com.galrotro.android.reviewprompt.core.ReviewPromptPreferences
import dev.zacsweers.metro.Inject

@Inject
class SharedPreferencesReviewPromptPreferences(
    context: Context,
) : ReviewPromptPreferences {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads open the file once per
     * instance.
     */
    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "review_prompt_prefs",
            Context.MODE_PRIVATE,
        )
    }

    class MetroFactory(
        @JvmField val context: dev.zacsweers.metro.Provider<Context>,
    ) : dev.zacsweers.metro.Provider<SharedPreferencesReviewPromptPreferences> {
        /**
         * Resolves the context and builds a new instance on every call.
         */
        override fun invoke(): SharedPreferencesReviewPromptPreferences = SharedPreferencesReviewPromptPreferences(context())
    }
}
