/*
 * Declares an Epoxy controller that adds nothing to SimpleEpoxyController.
 */
package com.galrotro.android.event.presales

import com.airbnb.epoxy.SimpleEpoxyController

class RemediationEpoxyController : SimpleEpoxyController()
