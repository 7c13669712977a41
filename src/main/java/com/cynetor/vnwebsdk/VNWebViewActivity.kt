package com.cynetor.vnwebsdk

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.cynetor.vnwebsdk.view.WebViewFragment

/**
 * Full-screen host for [WebViewFragment]. The deep link arrives in the "WEBVIEW_EXTRA_ID" extra
 * that VNNavigationController.getWebviewIntent sets. Back goes back inside the web view first.
 */
class VNWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, WebViewFragment())
                .commit()
        }
        onBackPressedDispatcher.addCallback(this) {
            val fragment = supportFragmentManager.findFragmentById(android.R.id.content) as? WebViewFragment
            if (fragment != null) fragment.goBack() else finish()
        }
    }
}
