package com.webank.facelight.ui;

/**
 * The verification's steps, from the camera preview to the finish. Moving to a step tells the
 * listener through that step's method.
 */
public class FaceVerifyStatus {

    /**
     * How the face is checked: by the light reflected from it.
     */
    public enum Mode {
        REFLECTION
    }

    public enum VerifyStep {
        PREVIEW, FINDFACE, LIVEPREPARE, FACELIVE, UPLOAD, OUTOFTIME, ERROR, FINISHED
    }

    /**
     * One method per step; each returns whether it handled the step.
     */
    public interface VerifyStatusListener {
        boolean onPreviewStep();

        boolean onFindFaceStep();

        boolean onLivePrepareStep();

        boolean onFaceLiveStep();

        boolean onUploadStep();

        boolean onFaceDetectTimeout();

        boolean onRiskLimit();

        boolean onFinishedStep();
    }

    private final VerifyStatusListener listener;
    private volatile VerifyStep currentStep;
    private long lastStepTime;

    public FaceVerifyStatus(VerifyStatusListener listener) {
        this.listener = listener;
    }

    public VerifyStep getCurrentStep() {
        return currentStep;
    }

    /**
     * When the current step began (System.currentTimeMillis).
     */
    public long getLastStepTime() {
        return lastStepTime;
    }

    /**
     * Sets the step without telling the listener.
     */
    public void setCurrentStep(VerifyStep step) {
        currentStep = step;
        lastStepTime = System.currentTimeMillis();
    }

    /**
     * Moves to the step and tells the listener.
     */
    public void setStep(VerifyStep step) {
        setCurrentStep(step);
        if (listener == null) {
            return;
        }
        switch (step) {
            case PREVIEW:
                listener.onPreviewStep();
                break;
            case FINDFACE:
                listener.onFindFaceStep();
                break;
            case LIVEPREPARE:
                listener.onLivePrepareStep();
                break;
            case FACELIVE:
                listener.onFaceLiveStep();
                break;
            case UPLOAD:
                listener.onUploadStep();
                break;
            case OUTOFTIME:
                listener.onFaceDetectTimeout();
                break;
            case ERROR:
                listener.onRiskLimit();
                break;
            case FINISHED:
                listener.onFinishedStep();
                break;
            default:
                break;
        }
    }
}
