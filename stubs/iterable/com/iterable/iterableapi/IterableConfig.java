// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which no registry here serves: only what the app calls.
package com.iterable.iterableapi;

public final class IterableConfig {
    public final String pushIntegrationName;
    public final String[] allowedProtocols;
    public final IterableAuthHandler authHandler;
    public final RetryPolicy retryPolicy;
    public final boolean autoPushRegistration;
    public final boolean useInMemoryStorageForInApps;

    private IterableConfig(Builder builder) {
        pushIntegrationName = builder.pushIntegrationName;
        allowedProtocols = builder.allowedProtocols.clone();
        authHandler = builder.authHandler;
        retryPolicy = builder.retryPolicy;
        autoPushRegistration = builder.autoPushRegistration;
        useInMemoryStorageForInApps = builder.useInMemoryStorageForInApps;
    }

    /**
     * Unlike the SDK's builder, this one has no setters for a URL handler, a custom action handler
     * or an in-app handler, so code that sets them will not compile against this stub.
     */
    public static final class Builder {
        private String pushIntegrationName;
        private String[] allowedProtocols = new String[0];
        private IterableAuthHandler authHandler;
        private RetryPolicy retryPolicy;
        private boolean autoPushRegistration = true;
        private boolean useInMemoryStorageForInApps;

        public Builder setPushIntegrationName(String pushIntegrationName) {
            this.pushIntegrationName = pushIntegrationName;
            return this;
        }

        public Builder setAllowedProtocols(String[] allowedProtocols) {
            this.allowedProtocols = allowedProtocols == null ? new String[0] : allowedProtocols.clone();
            return this;
        }

        public Builder setAuthHandler(IterableAuthHandler authHandler) {
            this.authHandler = authHandler;
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder setAutoPushRegistration(boolean autoPushRegistration) {
            this.autoPushRegistration = autoPushRegistration;
            return this;
        }

        public Builder setUseInMemoryStorageForInApps(boolean useInMemoryStorageForInApps) {
            this.useInMemoryStorageForInApps = useInMemoryStorageForInApps;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
