package com.galrotro.media.feature

/**
 * Scope marker: the application's compose-feature dependencies, which the video player's feature component provider
 * is contributed to.
 */
public abstract class ApplicationComposeFeatureDependenciesProvider private constructor()
