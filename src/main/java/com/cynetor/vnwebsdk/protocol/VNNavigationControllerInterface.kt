package com.cynetor.vnwebsdk.protocol

import com.cynetor.vnwebsdk.types.VNWebPageType

/**
 * Told when the web view closes: first vnFinish(), then the page that was showing, then that page
 * again with the simple class name of the screen that opened the web view.
 */
interface VNNavigationControllerInterface {
    fun vnFinish()

    fun vnDidDismissWebView(pageType: VNWebPageType)

    fun vnFinish(pageType: VNWebPageType, originClass: String)
}
