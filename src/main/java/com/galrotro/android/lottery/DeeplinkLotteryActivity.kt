/*
 * Trampoline activity that forwards the deep link's extras and uri to LotteryActivity, then
 * finishes itself.
 */
package com.galrotro.android.lottery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder

class DeeplinkLotteryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = Intent(this, LotteryActivity::class.java)
        intent.putExtras(getIntent())
        intent.data = getIntent().data

        // When this is the task's root, the parent stack is built so back from LotteryActivity
        // reaches its declared parent.
        if (isTaskRoot) {
            val builder: TaskStackBuilder = TaskStackBuilder.create(this)
            builder.addNextIntentWithParentStack(intent)
            builder.startActivities()
        } else {
            startActivity(intent)
        }

        finish()
    }
}
