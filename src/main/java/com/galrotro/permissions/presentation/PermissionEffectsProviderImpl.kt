/*
 * Implements that memberless interface with a class that takes no arguments and holds no state.
 */
package com.galrotro.permissions.presentation

class PermissionEffectsProviderImpl() : PermissionEffectsProvider
