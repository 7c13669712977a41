package mdi.sdk.signals;

/**
 * Major version of the running Java platform, parsed from the system property
 * {@code "java.version"}; 6 when it cannot be parsed.
 */
public abstract class JavaVersion {

    /**
     * The current Java major version.
     */
    public static final int javaMajorVersion = getJavaMajorVersion();

    /**
     * Get the current Java major version.
     */
    private static int getJavaMajorVersion() {

        // Get the value of system property "java.version"
        String version = System.getProperty("java.version");


        // Process the value of "java.version"
        int majorVersion = -1;

        try {
            // Splits on dots and underscores, so "1.8.0_292" gives 1 and then 8, and "17.0.2"
            // gives 17.
            String[] segments = version.split("[._]");
            majorVersion = Integer.parseInt(segments[0]);

            // Versions of the form "1.x" carry the major version in the second segment.
            if (majorVersion == 1 && segments.length > 1) {
                majorVersion = Integer.parseInt(segments[1]);
            }
        } catch (NumberFormatException e) {
            majorVersion = -1;
        }


        // The major version is not found that way. Try the leading digits instead.
        if (majorVersion == -1) {
            // This fallback reads only the leading digits, so "9-ea" gives 9. With no leading
            // digit the parse fails and the value stays at -1.
            try {
                StringBuilder stringBuilder = new StringBuilder();

                for (int offset = 0; offset < version.length(); ++offset) {
                    char ch = version.charAt(offset);

                    if (!Character.isDigit(ch)) {
                        break;
                    } else {
                        stringBuilder.append(ch);
                    }
                }

                majorVersion = Integer.parseInt(stringBuilder.toString());
            } catch (NumberFormatException e) {
                // no leading digits
            }
        }


        // The major version is not found, possibly due to a too short or invalid version string.
        if (majorVersion == -1) {
            // 6 is returned whenever neither parse yields a number.
            majorVersion = 6;
        }

        return majorVersion;
    }
}
