/*
 * Shows a dialog when created and acts as its listener, turning cancel or success into an intent
 * with action CAPTCHA_RESULT that holds result, error and token extras, then finishes.
 */
package com.evreren.msdk.internal.enforcers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evreren.msdk.c.i;

public class NativeHcActivity extends Activity implements com.evreren.msdk.b {
    public NativeHcActivity() {
        com.evreren.msdk.c.o.d.a("NativeHcActivity");
    }

    /**
     * The intent goes out before finish(), so both outcomes report first and then close the
     * activity.
     */
    private void a(d.c result, String error, String token) {
        com.evreren.msdk.c.o.a.a(this, new Intent("com.evreren.msdk.internal.action.CAPTCHA_RESULT").putExtra("webViewResult", result).putExtra("webViewError", error).putExtra("webViewToken", token));
        finish();
    }

    @Override
    public void a() {
        a(d.c.CANCEL, "Captcha canceled", "");
    }

    @Override
    public void a(String token) {
        a(d.c.SUCCESS, "", token);
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            new com.evreren.msdk.a(this, i.m().e(), i.m().t(), this).show();
        } catch (Exception e) {
            // If onCreate fails, the exception goes to the same i.m() object and the activity ends
            // without sending any result intent.
            i.m().a(e);
            this.finish();
        }

    }
}
