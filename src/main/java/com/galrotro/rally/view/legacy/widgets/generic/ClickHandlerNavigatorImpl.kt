/*
 * Bundles the custom-tab opener, authenticated redirector and review-prompt requester that
 * GenericContentClickHandler uses to carry out item actions.
 */
package com.galrotro.rally.view.legacy.widgets.generic

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.android.utilities.chrome.CustomTabsController

class ClickHandlerNavigatorImpl(
    val customTabsController: CustomTabsController,
    val authenticatedRedirector: AuthenticatedRedirector,
    val reviewPromptRequester: ReviewPromptRequester,
)
