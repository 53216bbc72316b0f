// Stand-in for Megvii's licence server, which can't be had: it always refuses.
package com.megvii.licensemanager;

/**
 * The licence server: grants no licence to anyone.
 */
final class LicenseServer {

    private LicenseServer() {
    }

    /**
     * Returns the licence for the app and device, or null when refused (always).
     */
    static String requestLicense(String packageName, String uuid) {
        return null;
    }
}
