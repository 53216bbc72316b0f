/*
 * Collects camera options with defaults and turns them into a WeCamera. Setters return the builder
 * for chaining and mostly ignore null, keeping the current value. build() packs the selectors,
 * zoom, plugins and config policy into a new CameraConfigBuilder. It passes that to the WeCamera
 * constructor with the context, operator factory, preview display, facing, scale type and
 * callbacks. The log appender and error callback are not stored: their setters hand them on at
 * once through static calls.
 */
package com.webank.mbank.wecamera;

import android.content.Context;

import com.webank.mbank.wecamera.hardware.CameraFactory;
import com.webank.mbank.wecamera.hardware.OperatorFactory;
import com.webank.mbank.wecamera.log.LogConfig;
import com.webank.mbank.wecamera.config.CameraConfigBuilder;
import com.webank.mbank.wecamera.config.CameraConfigOption;
import com.webank.mbank.wecamera.config.CameraConfigPolicy;
import com.webank.mbank.wecamera.config.CameraSelector;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.config.feature.IntRange;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import com.webank.mbank.wecamera.config.selector.FirstSizeSelectors;
import com.webank.mbank.wecamera.config.selector.FocusModeSelectors;
import com.webank.mbank.wecamera.config.selector.SelectorFactory;
import com.webank.mbank.wecamera.error.CameraErrorCallback;
import com.webank.mbank.wecamera.error.CameraErrorHandler;
import com.webank.mbank.wecamera.image.process.ImageProcessor;
import com.webank.mbank.wecamera.preview.FrameCallback;
import com.webank.mbank.wecamera.view.PreviewDisplay;

import java.util.ArrayList;
import java.util.List;

public class WeCameraBuilder {
    private Context context;
    /**
     * Default operator factory; setCameraAdapter replaces it only with a non-null one.
     */
    private OperatorFactory cameraAdapter = CameraFactory.createDefaultFactory();
    private ScaleType scaleType = ScaleType.CROP_CENTER;
    private CameraFacing facing = CameraFacing.BACK;
    /**
     * Stays null unless setPreviewDisplay gets a non-null display, and is passed to WeCamera as
     * is.
     */
    private PreviewDisplay previewView;
    private FrameCallback previewCallback = null;
    /**
     * Flash mode choice combined by SelectorFactory.prioritized from red-eye, auto, torch and off
     * selectors, in that order.
     */
    private CameraSelector<String> flashModeSelector = SelectorFactory.prioritized(
            SelectorFactory.redEye(),
            SelectorFactory.auto(),
            SelectorFactory.torch(),
            SelectorFactory.off());
    /**
     * Default focus mode choice, replaced only through setFocusModeSelector with a non-null
     * selector.
     */
    private CameraSelector<String> focusModeSelector = SelectorFactory.prioritized(
            FocusModeSelectors.preferred(),
            FocusModeSelectors.secondary(),
            FocusModeSelectors.fallback());

    private CameraSelector<CameraSize> previewSizeSelector = FirstSizeSelectors.first();
    private CameraSelector<CameraSize> exposureSelector = FirstSizeSelectors.first();
    private CameraSelector<CameraSize> focusSelector = FirstSizeSelectors.first();
    /**
     * Stays null unless setFpsRangeSelector gets a non-null selector.
     */
    private CameraSelector<IntRange> fpsRangeSelector;

    private float zoom = 0F;

    private CameraLifecycleCallback lifecycleCallback;

    /**
     * addPlugin keeps this free of nulls and equal duplicates; build hands it to
     * CameraConfigBuilder.setPlugins.
     */
    private List<CameraConfigOption> plugins = new ArrayList<CameraConfigOption>();

    private CameraConfigPolicy configPolicy;
    private ImageProcessor imageProcessor;

    public WeCameraBuilder(Context context) {
        this.context = context;

    }

    public WeCameraBuilder setCameraAdapter(OperatorFactory cameraAdapter) {
        if (cameraAdapter != null) {
            this.cameraAdapter = cameraAdapter;
        }

        return this;
    }

    public WeCameraBuilder setLogAppender(LogConfig.LogAppender appender) {
        if (appender != null) {
            // Applied at call time, not at build, and it stays in effect even if build is never
            // called.
            LogConfig.setLogAppender(appender);
        }

        return this;
    }

    public WeCameraBuilder addPlugin(CameraConfigOption plugin) {
        if (plugin != null && !plugins.contains(plugin)) {
            plugins.add(plugin);
        }
        return this;
    }

    public WeCameraBuilder setFocusModeSelector(CameraSelector<String> focusModeSelector) {
        if (focusModeSelector != null) {
            this.focusModeSelector = focusModeSelector;
        }

        return this;
    }

    public WeCameraBuilder setPreviewSizeSelector(CameraSelector<CameraSize> selector) {
        if (selector != null) {
            this.previewSizeSelector = selector;
        }

        return this;
    }

    public WeCameraBuilder setFacing(CameraFacing facing) {
        // A null facing selects FRONT rather than the BACK default, so setFacing(null) changes the
        // value to FRONT.
        if (facing == null) {
            facing = CameraFacing.FRONT;
        }
        this.facing = facing;
        return this;
    }

    public WeCameraBuilder setScaleType(ScaleType scaleType) {
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
        return this;
    }

    public WeCameraBuilder setPreviewCallback(FrameCallback previewCallback) {
        // Unlike most setters here, null is accepted and clears any earlier callback.
        this.previewCallback = previewCallback;
        return this;
    }

    public WeCameraBuilder setErrorCallback(CameraErrorCallback callback) {
        if (callback != null) {
            // Stored through CameraErrorHandler at call time rather than kept for build.
            CameraErrorHandler.setCallback(callback);
        }

        return this;
    }

    public WeCameraBuilder setPreviewDisplay(PreviewDisplay previewView) {
        if (previewView != null) {
            this.previewView = previewView;
        }
        return this;
    }

    public WeCameraBuilder setFpsRangeSelector(CameraSelector<IntRange> selector) {
        if (selector != null) {
            this.fpsRangeSelector = selector;
        }
        return this;
    }

    /**
     * Each call creates a new CameraConfigBuilder and WeCamera from the current field values, so
     * the builder can be changed and built again.
     */
    public WeCamera build() {
        CameraConfigBuilder builder = new CameraConfigBuilder()
                .setPreviewSizeSelector(previewSizeSelector)
                .setExposureSelector(exposureSelector)
                .setFocusSelector(focusSelector)
                .setFlashModeSelector(flashModeSelector)
                .setFocusModeSelector(focusModeSelector)
                .setFpsRangeSelector(fpsRangeSelector)
                .setZoom(zoom)
                .setPlugins(plugins)
                .setConfigPolicy(configPolicy);

        return new WeCamera(context, cameraAdapter, previewView, facing, builder, scaleType, lifecycleCallback, previewCallback,imageProcessor);
    }
}
