package com.galrotro.android.ui.util;

/**
 * Supplies error strings through the NetworkErrorStringProvider contract; declares no members
 * itself.
 */
public class AuthErrorStringProvider implements NetworkErrorStringProvider {}
