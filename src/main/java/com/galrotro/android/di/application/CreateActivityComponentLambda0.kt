/*
 * Supplies an activity result manager override that declares no members.
 */
package com.galrotro.android.di.application

import com.galrotro.di.host.activity.ActivityResultManagerOverride

internal class CreateActivityComponentResultManagerOverride : ActivityResultManagerOverride
