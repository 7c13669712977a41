package com.galrotro.android.design.compose.component.control

/**
 * Has no members, so implementing it adds no behavior by itself.
 */
interface ControlStateInteractionSideEffects
