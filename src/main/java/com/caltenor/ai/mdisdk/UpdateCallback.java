package com.caltenor.ai.mdisdk;

/**
 * Used as the callback for EventSender.send: on success it applies the stored update options,
 * reporting any failure instead of throwing.
 */
public final class UpdateCallback {
    public final UpdateOptions options;

    public UpdateCallback(UpdateOptions updateOptions) {
        this.options = updateOptions;
    }

    public final void onSuccess(MobileIntelligence.SubmitResponse submitResponse) {
        try {
            MobileIntelligence.applyUpdateOptions(this.options);
        } catch (Throwable th) {
            MobileIntelligence.reportError(th);
        }
    }
}
