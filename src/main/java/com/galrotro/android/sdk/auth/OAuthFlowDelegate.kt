/*
 * Internal interface that declares no members and is visible only within its module.
 */
package com.galrotro.android.sdk.auth

internal interface OAuthFlowDelegate
