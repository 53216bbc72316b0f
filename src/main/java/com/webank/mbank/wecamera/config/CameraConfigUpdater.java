/*
 * The nested builder, distinct from the top-level CameraConfigBuilder in this package, gathers
 * options and skips nulls. build hands a copy to the package-private constructor, so later
 * addOption calls leave a built updater unchanged. WeCamera.updateConfig passes getOptions on to
 * the operator.
 */
package com.webank.mbank.wecamera.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Options to apply to an open camera.
 */
public class CameraConfigUpdater {

    private final List<CameraConfigOption> options;

    CameraConfigUpdater(List<CameraConfigOption> options) {
        this.options = options;
    }

    public List<CameraConfigOption> getOptions() {
        return options;
    }

    /**
     * Collects the options of one update.
     */
    public static class CameraConfigBuilder {
        private final List<CameraConfigOption> options = new ArrayList<>();

        public CameraConfigBuilder addOption(CameraConfigOption option) {
            if (option != null) {
                options.add(option);
            }
            return this;
        }

        public CameraConfigUpdater build() {
            return new CameraConfigUpdater(new ArrayList<>(options));
        }
    }
}
