/*
 * Global, replaceable reporter slot that starts with the no-op reporter.
 */
package com.galrotro.android.contract

object ObservabilityReporterDefaults {
    /**
     * Volatile, so a reporter set on one thread is seen by later reads on others.
     */
    @Volatile
    var observabilityReporter: ObservabilityReporter = ObservabilityReporter.NoOp
}
