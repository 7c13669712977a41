package com.galrotro.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrotro.contract.navigation.IntentExtraNavController
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.destination.AuthNavDestination

/**
 * Opens sign-in (the nav graph's auth destination) in the feature host with [args], as
 * AppNavigator navigates to an AuthNavDestination.
 */
fun getAuthIntent(context: Context, args: AuthNavDestination.Args = AuthNavDestination.Args()): Intent =
    Intent(context, GalroTroActivity::class.java).also {
        IntentExtraNavController(it).navigate(R.id.navigation_auth, Bundle().apply { putParcelable("args", args) }, NavControllerAbstraction.Options())
    }
