/*
 * Records navigation requests on the wrapped Intent instead of performing them; each call stores a
 * ResId under one fixed extra key, replacing the previous one.
 */
package com.galrotro.contract.navigation

import android.content.Intent
import android.os.Bundle

public class IntentExtraNavController(private val intent: Intent) : NavControllerAbstraction {

    override fun navigate(resId: Int, args: Bundle?, options: NavControllerAbstraction.Options) {
        val navControllerData = NavControllerData.ResId(resId, args, options)
        intent.putExtra(".nav_controller_data", navControllerData)
    }
}
