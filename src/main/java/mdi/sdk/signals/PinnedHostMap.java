/*
 * Names the host-to-pin-list map that CertificatePinner looks hosts up in.
 */
package mdi.sdk.signals;

import java.util.ArrayList;
import java.util.HashMap;

public final class PinnedHostMap extends HashMap<String,ArrayList<String>> {}
