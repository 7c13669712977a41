/*
 * Lets package code write TransitionSet to mean TransitionSetFramework, the platform-based set.
 */
package com.galrotro.android.ui.animation.transitions

internal typealias TransitionSet =
        TransitionSetFramework
