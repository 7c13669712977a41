/*
 * Dagger module holding the Intent passed in when it is built.
 */
package com.galrotro.android.dagger.modules

import android.content.Intent

@dagger.Module
class HybridEventRoutingModule(val intent: Intent)
