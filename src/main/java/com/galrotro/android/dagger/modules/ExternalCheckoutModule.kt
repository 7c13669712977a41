/*
 * Holds the given FragmentActivity privately and declares no other members.
 */
package com.galrotro.android.dagger.modules

import androidx.fragment.app.FragmentActivity

class ExternalCheckoutModule(private val activity: FragmentActivity)
