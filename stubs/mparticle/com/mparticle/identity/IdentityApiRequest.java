// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.identity;

public final class IdentityApiRequest {
    private final String email;
    private final String customerId;

    /**
     * Only the email and customer id are stored, and this stub's login and logout never read them.
     */
    private IdentityApiRequest(Builder builder) {
        email = builder.email;
        customerId = builder.customerId;
    }

    public static Builder withEmptyUser() {
        return new Builder();
    }

    public static final class Builder {
        private String email;
        private String customerId;

        private Builder() {
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder customerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public IdentityApiRequest build() {
            return new IdentityApiRequest(this);
        }
    }
}
