// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry here serves: only what the app calls.
package com.firebase.jobdispatcher

import android.os.Bundle

/** A job description, built with [Builder] from FirebaseJobDispatcher.newJobBuilder(). */
public class Job private constructor(
    override val tag: String,
    public val service: Class<out JobService>,
    public val trigger: Trigger,
    public val isRecurring: Boolean,
    public val lifetime: Int,
    public val shouldReplaceCurrent: Boolean,
    public val constraints: Int,
    override val extras: Bundle?,
) : JobParameters {

    public class Builder internal constructor() {
        private var tag: String? = null
        private var service: Class<out JobService>? = null
        private var trigger: Trigger = Trigger.executionWindow(0, 0)
        private var recurring: Boolean = false
        private var lifetime: Int = Lifetime.UNTIL_NEXT_BOOT
        private var replaceCurrent: Boolean = false
        private var constraints: Int = 0
        private var extras: Bundle? = null

        public fun setTag(tag: String): Builder = apply { this.tag = tag }
        public fun setService(service: Class<out JobService>): Builder = apply { this.service = service }
        public fun setTrigger(trigger: Trigger): Builder = apply { this.trigger = trigger }
        public fun setRecurring(recurring: Boolean): Builder = apply { this.recurring = recurring }
        public fun setLifetime(lifetime: Int): Builder = apply { this.lifetime = lifetime }
        public fun setReplaceCurrent(replaceCurrent: Boolean): Builder = apply { this.replaceCurrent = replaceCurrent }
        public fun setExtras(extras: Bundle?): Builder = apply { this.extras = extras }
        public fun addConstraint(constraint: Int): Builder = apply { constraints = constraints or constraint }

        /** Throws when the tag or the service is missing. */
        public fun build(): Job = Job(
            tag = checkNotNull(tag) { "A job needs a tag" },
            service = checkNotNull(service) { "A job needs a service" },
            trigger = trigger,
            isRecurring = recurring,
            lifetime = lifetime,
            shouldReplaceCurrent = replaceCurrent,
            constraints = constraints,
            extras = extras?.let { Bundle(it) },
        )
    }
}
