/*
 * Keeps the given FragmentActivity as a private property and nothing more.
 */
package com.galrotro.android.dagger.modules

import androidx.fragment.app.FragmentActivity

class HybridCheckoutModule(private val activity: FragmentActivity)
