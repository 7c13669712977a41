package com.galrotro.android

/**
 * Declares no members or constructor parameters, so instances carry no state.
 */
public class OAuthActivityIntentProvider
