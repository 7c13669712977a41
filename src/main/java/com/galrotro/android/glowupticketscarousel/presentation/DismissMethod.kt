package com.galrotro.android.glowupticketscarousel.presentation

/**
 * How the user dismissed a ticket card or the stack; tracked as the interaction method.
 */
enum class DismissMethod {
    Button,
    Swipe,
}
