// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.compose

/**
 * Shrunk-build composable bodies that the app keeps in its ComposableSingletons objects, which no
 * screen reads. Each draws nothing.
 */
public class DatadogModifierLambda(private val classId: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
    }
}

/** See [DatadogModifierLambda]: another body kept by the app's ComposableSingletons; draws nothing. */
public class `DatadogModifierKt$$ExternalSyntheticLambda0`(private val classId: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
    }
}
