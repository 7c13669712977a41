/*
 * Holds an action that does nothing when it is invoked.
 */
package com.galrotro.legacy.checkout.view.compose

internal val AffirmComposablesLambda2Action: () -> Unit = {}
