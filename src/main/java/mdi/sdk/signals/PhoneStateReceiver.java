/*
 * Turns phone-call broadcasts into one of four state numbers and adds each change to
 * DeviceInfoCollector's event log. The outgoing-call action decides the state by itself; other
 * intents are read through their EXTRA_STATE extra. The last state is shared with
 * DeviceInfoCollector, so the compare and the write happen under a lock on
 * DeviceInfoCollector.INSTANCE.
 */
package mdi.sdk.signals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.caltenor.ai.mdisdk.DeviceInfoCollector;
import com.caltenor.ai.mdisdk.MobileIntelligence;

/**
 * Logs call state changes into DeviceInfoCollector's event log: 0 idle, 1 ringing, 2 in a call
 * and 3 an outgoing call being placed. A repeat of the last state is not logged again.
 */
public final class PhoneStateReceiver extends BroadcastReceiver {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RINGING = 1;
    public static final int STATE_OFFHOOK = 2;
    public static final int STATE_OUTGOING = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            int state;
            // This action maps to 3 whatever extras it carries.
            if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
                state = STATE_OUTGOING;
            } else {
                String extra = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                if (TelephonyManager.EXTRA_STATE_IDLE.equals(extra)) {
                    state = STATE_IDLE;
                } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(extra)) {
                    state = STATE_RINGING;
                } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(extra)) {
                    state = STATE_OFFHOOK;
                } else {
                    // A missing or unknown state extra logs nothing and leaves lastState as it
                    // was.
                    return;
                }
            }
            // Locking makes the compare, update and log one step, so for the broadcasts idle,
            // ringing, ringing only 0 and 1 are logged.
            synchronized (DeviceInfoCollector.INSTANCE) {
                if (state != DeviceInfoCollector.lastState) {
                    DeviceInfoCollector.lastState = state;
                    DeviceInfoCollector.logEventTime(state);
                }
            }
        } catch (Throwable t) {
            // Any failure goes to the error report instead of reaching the broadcast framework.
            MobileIntelligence.reportError(t);
        }
    }
}
