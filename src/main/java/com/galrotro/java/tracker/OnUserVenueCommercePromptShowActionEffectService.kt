package com.galrotro.java.tracker

import javax.inject.Inject

/**
 * Implements effects for actions [com.galrotro.java.tracker.OnUserVenueCommercePromptShowAction]
 */
public class OnUserVenueCommercePromptShowActionEffectService @Inject public constructor()
