package com.galrotro.android.ui.navigable

import com.galrotro.android.utilities.chrome.CustomTabsController

interface WebUriNavigable {

    class CustomTabsControllerImpl(@JvmField val customTabsController: CustomTabsController) : WebUriNavigable
}
