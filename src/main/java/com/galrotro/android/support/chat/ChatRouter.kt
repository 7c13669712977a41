/*
 * Declares how callers obtain the Intent that resumes a chat.
 */
package com.galrotro.android.support.chat

import android.content.Context
import android.content.Intent

/**
 * Defines chat routing information
 */
interface ChatRouter {

    fun getResumeChatIntent(context: Context): Intent
}
