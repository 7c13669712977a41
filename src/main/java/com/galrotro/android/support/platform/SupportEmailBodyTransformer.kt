package com.galrotro.android.support.platform

/**
 * Turns the body a support email starts with into the body that is sent.
 */
public interface SupportEmailBodyTransformer {
    public fun transformBody(body: String?): String
}
