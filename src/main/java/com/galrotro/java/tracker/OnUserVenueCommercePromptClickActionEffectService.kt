package com.galrotro.java.tracker

import javax.inject.Inject

/**
 * Implements effects for actions [com.galrotro.java.tracker.OnUserVenueCommercePromptClickAction]
 */
public class OnUserVenueCommercePromptClickActionEffectService @Inject public constructor()
