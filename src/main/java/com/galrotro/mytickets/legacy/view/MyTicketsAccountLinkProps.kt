/*
 * Carries the banner's three display strings, plus a link URL and a tracker prompt-type enum
 * value.
 */
package com.galrotro.mytickets.legacy.view

import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType

data class MyTicketsAccountLinkProps(
    val bannerHeader: String,
    val bannerText: String,
    val buttonText: String,
    val linkUrl: String,
    val promptType: TsmEnumUserAccountLinkingPromptType,
)
