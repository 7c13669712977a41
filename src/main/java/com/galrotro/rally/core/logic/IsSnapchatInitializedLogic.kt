package com.galrotro.rally.core.logic

import android.content.Context

public interface IsSnapchatInitializedLogic {
    public class ContextImpl(
        context: Context,
    ) : IsSnapchatInitializedLogic {
        /**
         * Only the application context is kept, so a passed Activity is not retained.
         */
        @Suppress("unused")
        private val context = context.applicationContext
    }
}
