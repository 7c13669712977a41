package com.galrotro.performer.view.fragment.view

/**
 * Callback for an action picked in a performer screen modal.
 */
typealias OnAction = (Any?) -> Unit
