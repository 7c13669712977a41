// Stand-in for the Zendesk Chat (Zopim) SDK (com.zopim.android.sdk), which no registry here serves: only what the app calls.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.prechat.EmailTranscript;

public final class ZopimChat {
    private ZopimChat() {
    }

    /** Options for one chat session. */
    public static final class SessionConfig {
        private boolean fileSending;
        private EmailTranscript emailTranscript;

        public SessionConfig fileSending(boolean enabled) {
            fileSending = enabled;
            return this;
        }

        public SessionConfig emailTranscript(EmailTranscript emailTranscript) {
            this.emailTranscript = emailTranscript;
            return this;
        }
    }
}
