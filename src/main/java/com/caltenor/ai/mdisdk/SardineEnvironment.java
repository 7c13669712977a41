package com.caltenor.ai.mdisdk;

/**
 * Which of the vendor's deployments the SDK talks to. Anything but production and sandbox uses
 * the development hosts.
 */
public enum SardineEnvironment {
    PRODUCTION,
    SANDBOX,
    DEVELOPMENT
}
