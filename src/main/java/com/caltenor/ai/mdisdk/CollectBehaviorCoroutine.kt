/*
 * When MobileIntelligence.options exists and enables behavior biometrics, this collects
 * text-input, focus, touch and autofill signals from the shared BehaviorTracker and TouchTracker
 * instances and records each under its own key in DeviceInfoCollector. Otherwise it empties the
 * tracker's text, focus and monitored-field lists and records empty strings for all five keys. The
 * tracker lists are read inside blocks synchronized on the tracker instance, so a writer gets a
 * consistent snapshot only if it locks that same object. Event lists are joined into one string
 * with "|" between entries.
 */
package com.caltenor.ai.mdisdk

import android.view.View
import android.widget.EditText
import java.util.Locale
import mdi.sdk.signals.PermissionChecker
import mdi.sdk.signals.TouchTracker

internal suspend fun collectBehaviorCoroutine() {
    if (MobileIntelligence.options != null && MobileIntelligence.options!!.enableBehaviorBiometrics
    ) {

        // With field tracking off, the text and focus keys are still written as empty strings, so
        // both keys are present in either case.
        if (!MobileIntelligence.options!!.enableFieldTracking) {
            DeviceInfoCollector.recordValue("", "TTEXTINPUT")
            DeviceInfoCollector.recordValue("", "TINPUTFOCUS")
        } else {
            val textTracker = BehaviorTracker.getInstance()
            DeviceInfoCollector.recordValue(
                synchronized(textTracker) { PermissionChecker.join("|", textTracker.textEvents) },
                "TTEXTINPUT"
            )

            val focusTracker = BehaviorTracker.getInstance()
            DeviceInfoCollector.recordValue(
                synchronized(focusTracker) { PermissionChecker.join("|", focusTracker.focusEvents) },
                "TINPUTFOCUS"
            )
        }

        // TTOUCH and TTOUCHV2 both read touchEvents from TouchTracker.instance and are stored with
        // putValue rather than recordValue.
        val touchTracker = synchronized(TouchTracker::class.java) { TouchTracker.instance }
        val touchEvents = synchronized(touchTracker) { touchTracker.touchEvents }
        DeviceInfoCollector.putValue(touchEvents, "TTOUCH")

        val touchTrackerV2 = synchronized(TouchTracker::class.java) { TouchTracker.instance }
        val touchEventsV2 = synchronized(touchTrackerV2) { touchTrackerV2.touchEvents }
        DeviceInfoCollector.putValue(touchEventsV2, "TTOUCHV2")

        var autofillEvents =
            ""
        val autofillFieldList: MutableList<String> = ArrayList()
        try {
            // Each monitored field whose EditText reports isAutofilled adds an entry of the form
            // "0,fieldId,text length", so field id 7 holding 12 characters gives "0,7,12".
            for (mf in BehaviorTracker.getInstance().monitoredFields) {
                // looked up by reflection, as the method may be missing at runtime
                val isAutofilled =
                    View::class.java.getMethod("isAutofilled")
                        .invoke(mf.fieldRef.get() as EditText) as Boolean
                if (isAutofilled) {
                    autofillFieldList.add(
                        String.format(
                            Locale.US,
                            "%s,%s,%s",
                            (0).toString(),
                            mf.fieldId,
                            (mf.fieldRef.get() as EditText).text.length
                        )
                    )
                }
            }
            autofillEvents = PermissionChecker.join("|", autofillFieldList)
        } catch (e: NoSuchMethodException) {
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
        DeviceInfoCollector.recordValue(autofillEvents, "TAUTOFILL")
    } else {
        // Touch events are not cleared on this path; only the text, focus and monitored-field
        // lists are.
        val behaviorTracker = BehaviorTracker.getInstance()
        behaviorTracker.textEvents.clear()
        behaviorTracker.focusEvents.clear()
        behaviorTracker.monitoredFields.clear()

        DeviceInfoCollector.recordValue("", "TTEXTINPUT")
        DeviceInfoCollector.recordValue("", "TINPUTFOCUS")
        DeviceInfoCollector.recordValue("", "TTOUCH")
        DeviceInfoCollector.recordValue("", "TTOUCHV2")
        DeviceInfoCollector.recordValue("", "TAUTOFILL")
    }
}
