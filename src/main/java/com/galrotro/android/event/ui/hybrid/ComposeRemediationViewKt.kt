/*
 * Holds fixed sample props for the remediation view, with no-op actions, an empty title, no image
 * and text containing a line break.
 */
package com.galrotro.android.event.ui.hybrid

internal val LIGHT_PROPS = ComposeRemediationView.Props(
    navigationAction = {},
    remediationAction = {},
    eventTitle = "",
    performerImageUrl = null,
    remediationText = "some random text goes here \ndright there! It goes past 2 lines",
    remediationActionText = null,
)
