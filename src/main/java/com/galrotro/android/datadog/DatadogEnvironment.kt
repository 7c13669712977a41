package com.galrotro.android.datadog

/**
 * The Datadog environment a build reports to. value is the env name handed to the SDK; an
 * environment that requires opt-in starts the SDK only when the saved settings turn RUM on.
 */
enum class DatadogEnvironment(val value: String, val requiresOptIn: Boolean) {
    PROD("prod", false),
    STAG("stag", true),
}
