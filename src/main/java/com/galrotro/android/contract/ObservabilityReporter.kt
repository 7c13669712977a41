/*
 * Defines how the app reports feature flag evaluations, logs, errors, user actions and
 * session-replay masking, with a NoOp implementation that discards every call.
 */
package com.galrotro.android.contract

import android.view.View

interface ObservabilityReporter {
    fun addFeatureFlagEvaluation(name: String, value: String)

    fun log(message: String, level: Int, tag: String, throwable: Throwable?)

    fun recordError(throwable: Throwable)

    fun addAction(name: String, attributes: Map<String, Any?>)

    fun hideFromSessionReplay(view: View?)

    /**
     * The starting value of ObservabilityReporterDefaults, so code can report before a real
     * reporter is installed without null checks.
     */
    object NoOp : ObservabilityReporter {
        override fun addFeatureFlagEvaluation(name: String, value: String) = Unit

        override fun log(message: String, level: Int, tag: String, throwable: Throwable?) = Unit

        override fun recordError(throwable: Throwable) = Unit

        override fun addAction(name: String, attributes: Map<String, Any?>) = Unit

        override fun hideFromSessionReplay(view: View?) = Unit
    }
}
