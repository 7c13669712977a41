/*
 * Declares a class with no members and no constructor parameters.
 */
package com.galrotro.android.ui.animation.screens

class DiscoveryToPerformerTransition
