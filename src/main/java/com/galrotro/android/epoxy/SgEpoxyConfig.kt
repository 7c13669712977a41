package com.galrotro.android.epoxy

/**
 * Both hooks are optional. While null, logging and reporting are skipped.
 */
public object SgEpoxyConfig {

    /**
     * Debug logging hook (tag, message), set by the application
     */
    public var log: ((String, String) -> Unit)? = null

    /**
     * Crash reporting hook, set by the application
     */
    public var reportException: ((Throwable) -> Unit)? = null
}
