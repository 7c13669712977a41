// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle;

import android.content.Context;

/** The start options: the application context and the listener that hears the attribution results. */
public final class MParticleOptions {
    final Context context;
    final AttributionListener attributionListener;

    private MParticleOptions(Builder builder) {
        this.context = builder.context;
        this.attributionListener = builder.attributionListener;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private AttributionListener attributionListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder attributionListener(AttributionListener listener) {
            this.attributionListener = listener;
            return this;
        }

        public MParticleOptions build() {
            return new MParticleOptions(this);
        }
    }
}
