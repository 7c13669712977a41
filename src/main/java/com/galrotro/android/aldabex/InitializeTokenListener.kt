package com.galrotro.android.aldabex

import com.aldabex.mobile.fortersdk.integrationkit.AldabexTokenListener

/**
 * Keeps the Impl so token updates can reach it; registered by AldabexAppInitializer.
 */
internal class InitializeTokenListener(private val impl: AldabexIntegration.Impl) : AldabexTokenListener()
