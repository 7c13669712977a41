package com.galrotro.domain.view.extensions;

public final class R {
    private R() {}

    public static final class string {
        public static int named_location_city_and_state = 2132018192;
        public static int named_location_only_city = 2132018193;
        public static int two_factor_verification_invalid_code = 2132019272;

        private string() {}
    }
}
