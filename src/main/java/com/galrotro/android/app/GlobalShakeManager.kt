/*
 * Declares GlobalShakeManager, an empty class with no members or behaviour.
 */
package com.galrotro.android.app

class GlobalShakeManager
