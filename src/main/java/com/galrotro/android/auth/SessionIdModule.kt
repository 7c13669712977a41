/*
 * Marks SessionIdModule as a Dagger module whose class body is empty.
 */
package com.galrotro.android.auth

import dagger.Module

@Module
class SessionIdModule
