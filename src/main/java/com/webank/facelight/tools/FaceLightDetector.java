/*
 * Runs face detection on camera frames in the background and turns each result into on-screen
 * guidance and verification-step changes for a light-based liveness check. detectAsync passes a
 * frame to detectFrame on a worker thread. Its callback stores the result in faceStatus and runs
 * checkFaceState, which checks, in order, timeout, presence, position inside the guide frame,
 * size, head pose and landmark occlusion against thresholds that loadLightThresholds parses from
 * the SDK. Failed checks go through showTip, which debounces red warnings. Passing frames move
 * FINDFACE to LIVEPREPARE, and during FACELIVE a lost or covered face is reported to the no-face
 * listener. setVerifyStatus must be called before the first frame, because verifyStatus is read
 * without a null check.
 */
package com.webank.facelight.tools;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.facelight.res.ColorRes;
import com.webank.facelight.res.StringRes;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.facelight.ui.fragment.RectTransformer;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

import java.util.concurrent.Callable;

public class FaceLightDetector {

    private YoutuLiveCheck liveCheck = null;
    private byte[] frameData = null;
    /**
     * Result of the latest detection, written in the detectAsync callback and read by
     * checkFaceState and toScreenRect; null means detectFrame returned no face status.
     */
    private YoutuLiveCheck.FaceStatus faceStatus = null;
    private Context context;
    private WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
    private FaceVerifyStatus verifyStatus;
    RectTransformer liveView;
    /**
     * Red-tip debounce state for showTip: lastTipId is the tip last shown or pending (0 until the
     * first tip), and sameTipCount counts repeats of a pending tip while red.
     */
    private int lastTipId = 0;
    private int sameTipCount;
    /**
     * Guide frame read back from liveView on the FINDFACE/LIVEPREPARE path; the FACELIVE branch
     * only reads this stored value and never refreshes it.
     */
    private RectF faceBgRect;
    private float faceBgArea;
    /**
     * Set by every showTip call; cleared only after a run of passing frames pushes blueCount above
     * 2, and every showTip resets blueCount to 0.
     */
    private boolean inRedState;
    private int blueCount;

    /**
     * Only chooses the 1x or 2x scale in toScreenRect; it stays 0, meaning 1x, until
     * setPreviewSize is called.
     */
    private int previewWidth;

    /**
     * Thresholds parsed once in the constructor: the area bounds apply to face area divided by
     * guide-frame area, the yaw, pitch and roll bounds to head pose, lightPointsVis is the
     * visibility below which a landmark counts as covered, and lightPointsPercent is the share of
     * a region's landmarks that may be covered.
     */
    private float lightFaceAreaMin;
    private float lightFaceAreaMax;
    private float lightFaceYawMin;
    private float lightFaceYawMax;
    private float lightFacePitchMin;
    private float lightFacePitchMax;
    private float lightFaceRollMin;
    private float lightFaceRollMax;
    private float lightPointsPercent;
    private float lightPointsVis;
    private WbCloudFaceNoFaceListener noFaceListener;
    /**
     * When true, detectAsync, detectFrame, checkFaceState, showTip and highlightCheckOk each
     * return early.
     */
    private boolean destroying;

    public FaceLightDetector(Context ctx, WbCloudFaceNoFaceListener listener) {
        this.context = ctx;
        this.noFaceListener=listener;
        // The field starts out null, so a new YoutuLiveCheck is created on every construction.
        if (liveCheck == null) {
            liveCheck = new YoutuLiveCheck();
        }
        // Float.parseFloat throws on a null or non-numeric SDK value, so a bad threshold makes the
        // constructor fail.
        loadLightThresholds();
    }


    /**
     * Scales the detector box into the preview space and shifts it, for example previewWidth 1280,
     * x=100, y=50, w=h=200 gives multi 2 and Rect(220, 80, 580, 480): the sides move 20 inward on
     * each side and the box moves up by 20.
     */
    private Rect toScreenRect(YoutuLiveCheck.FaceStatus faceStatus) {
        int multi;
        // Only widths above 640 are doubled; a width of exactly 640 keeps scale 1.
        if (previewWidth > 640) {
            multi = 2;
        } else {
            multi = 1;
        }

        return new Rect(
        faceStatus.x * multi +20, faceStatus.y * multi -20,
        faceStatus.x * multi + faceStatus.w * multi -20, faceStatus.y * multi + faceStatus.h * multi-20
        );
    }

    /**
     * Shows a red warning tip. The first red tip, or the first one after a blue state, appears at
     * once; while already red, a new tip must repeat before it replaces the shown one.
     */
    private void showTip(final int id) {
        if (destroying) {
            WLogger.d("FaceDetect", "isDestroying");
            return;
        }
        // Any warning breaks the run of passing frames that checkFaceState needs before it turns
        // blue again.
        blueCount = 0;
        if (inRedState && lastTipId != 0) {
            // Trace while red with tip A shown: B resets the count to 0 and stores B, then three
            // more B calls raise the count to 3, and the next call, with whatever id it carries,
            // is shown and resets the count.
            if (sameTipCount > 2) {
                WLogger.d("FaceDetect", "已切换成提示语=" + context.getResources().getText(id));
                //同一个提示语存在三次才切换。
                ThreadOperate.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (liveView != null) {
                            liveView.setTipColor(context.getResources().getColor(ColorRes.wbcf_red));
                            liveView.setBorderColor(context.getResources().getColor(ColorRes.wbcf_red));
                            liveView.setTipText(id);
                        }
                    }
                });
                sameTipCount = 0;
                lastTipId = id;
            } else {
                WLogger.d("FaceDetect", "红色想要切换提示语，上一次=" + lastTipId + ";" + "new=" + id);
                // Repeats of the pending tip count up; a different id restarts the count with that
                // id as the new pending tip, and nothing is displayed on either path.
                if (lastTipId == id) {
                    sameTipCount = sameTipCount + 1;
                    WLogger.d("FaceDetect", "sameCount+1, now samCount=" + sameTipCount);
                } else {
                    WLogger.d("FaceDetect", "不足三次，切换提示语失败");
                    sameTipCount = 0;
                    lastTipId = id;
                }
            }
        } else {
            // Not red yet, or no tip recorded: show the tip immediately and make it the reference
            // for later debouncing.
            WLogger.d("FaceDetect", "直接切换 蓝变红或者第一次变红 lastRedStatus=" + lastTipId + ";" + "new=" + id);
            sameTipCount = 0;
            lastTipId = id;
            ThreadOperate.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (liveView != null) {
                        liveView.setTipColor(context.getResources().getColor(ColorRes.wbcf_red));
                        liveView.setBorderColor(context.getResources().getColor(ColorRes.wbcf_red));
                        liveView.setTipText(id);
                    }
                }
            });


        }
        // A warning during LIVEPREPARE sends the flow back to FINDFACE, so the face must pass
        // every check again before preparation resumes.
        inRedState = true;
        if(verifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.LIVEPREPARE)){
            WLogger.e("FaceDetect", "准备时无脸！重新开始！");
            verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.FINDFACE);
        }
    }

    /**
     * Reads the SDK's string settings once; later changes in the SDK are not picked up by this
     * instance.
     */
    private void loadLightThresholds() {
        lightFaceAreaMin = Float.parseFloat(sdk.getLightFaceAreaMin());
        lightFaceAreaMax = Float.parseFloat(sdk.getLightFaceAreaMax());
        lightFaceYawMin = Float.parseFloat(sdk.getLightFaceYawMin());
        lightFaceYawMax = Float.parseFloat(sdk.getLightFaceYawMax());
        lightFacePitchMin = Float.parseFloat(sdk.getLightFacePitchMin());
        lightFacePitchMax = Float.parseFloat(sdk.getLightFacePitchMax());
        lightFaceRollMin = Float.parseFloat(sdk.getLightFaceRollMin());
        lightFaceRollMax = Float.parseFloat(sdk.getLightFaceRollMax());
        lightPointsPercent = Float.parseFloat(sdk.getLightPointsPercent());
        lightPointsVis = Float.parseFloat(sdk.getLightPointsVis());

        WLogger.d("FaceDetect", "lightFaceAreaMin=" + lightFaceAreaMin + "; lightFaceAreaMax="+ lightFaceAreaMax + "; lightFaceYawMin="+ lightFaceYawMin+ "; lightFaceYawMax="+ lightFaceYawMax
        + "; lightFacePitchMin="+ lightFacePitchMin+ "; lightFacePitchMax="+ lightFacePitchMax + "; lightFaceRollMin="+ lightFaceRollMin+ "; lightFaceRollMax="+ lightFaceRollMax
        + "; lightPointsPercent=" + lightPointsPercent + "; lightPointsVis=" + lightPointsVis);
    }

    /**
     * Written on the worker thread inside detectFrame, so volatile makes the busy flag visible
     * across the threads that start detections.
     */
    private volatile boolean detecting;

    /**
     * Runs on each detection result. Early exits come first: destroying, PREVIEW, and a 15 s
     * timeout for steps before FACELIVE. Then it handles a missing face, the FACELIVE monitoring
     * branch, and last the full guidance checks for FINDFACE and LIVEPREPARE.
     */
    private void checkFaceState() {
        FaceVerifyStatus.VerifyStep verifyStep = verifyStatus.getCurrentStep();
        if (destroying) {
            WLogger.d("FaceDetect", "isDestroying");
            return;
        }
        if (verifyStep.equals(FaceVerifyStatus.VerifyStep.PREVIEW)) {
            return;
        }
        // compareTo uses the enum declaration order of VerifyStep, so every step declared before
        // FACELIVE is subject to the timeout.
        if (verifyStep.compareTo(FaceVerifyStatus.VerifyStep.FACELIVE) < 0) {
            if (isTimeout()) {
                return;
            }
        }
        // No face in this frame. This includes frames that detectFrame skipped because a detection
        // was still running, since they arrive here as null.
        if (faceStatus == null) {
            WLogger.i("FaceDetect", "faceStatus null");
            if (sdk.isEverFace()) {
                //有识别出脸但是最终没有识别到脸
                sdk.setIsEverFace(false);
                // A face that was seen and then lost adds one to the SDK control count; the fifth
                // such loss (count 5 > 4) switches the step to ERROR.
                sdk.addControlCount();
                WLogger.d("FaceDetect", "noface after control count=" + sdk.getControlCount());
                //超过N次退出
                if (sdk.getControlCount() > 4) {
                    WLogger.e("FaceDetect", "风险控制超过次数，错误退出！");
                    verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.ERROR);
                }
            }
            // During FACELIVE a lost face is reported to the listener instead of showing a tip.
            if (verifyStep.equals(FaceVerifyStatus.VerifyStep.FACELIVE)){
                WLogger.e("FaceDetect", "人脸去哪儿了？");
                noFaceListener.onDetectNoFaceInFaceLive();
                return;
            }
            showTip(StringRes.wbcf_light_no_face);
            return;
        }
        WLogger.d("FaceDetect", "is Ever Face!");
        // Marks that a face was seen, so a later null frame counts as a lost face.
        sdk.setIsEverFace(true);



        // Steps other than FINDFACE and LIVEPREPARE: only FACELIVE is checked further, and every
        // other step returns without doing anything.
        if(!verifyStep.equals(FaceVerifyStatus.VerifyStep.FINDFACE)&&!verifyStep.equals(FaceVerifyStatus.VerifyStep.LIVEPREPARE)){
            if (verifyStep.equals(FaceVerifyStatus.VerifyStep.FACELIVE)){
                WLogger.e("FaceDetect", "人脸在屏幕内！");
                //轮询过程中开始判断人脸是否在框框内。且人脸没有被遮挡。
                Rect faceYTRect = toScreenRect(faceStatus);
                WLogger.d("FaceDetect", "YTRect=" + faceYTRect.toString());

                if(liveView == null){
                    WLogger.e("FaceDetect", "mFaceLiveView null");
                    return;
                }
                // Converts the scaled detector box into view coordinates so it can be compared
                // with the guide frame stored before FACELIVE.
                RectF ytScreenRect = liveView.convertRect(faceYTRect);
                WLogger.d("FaceDetect", "YTScreenRect=" + faceYTRect.toString());
                WLogger.d("FaceDetect", "mFaceBgRect=" + faceBgRect.toString());

                int leftEyeCount = 0;
                // Each region threshold is its landmark count times lightPointsPercent, truncated;
                // for example 0.5 gives (int)8.5 = 8, so the left eye counts as covered once 9 or
                // more of its 17 points fall below lightPointsVis.
                int leftEyePointsThreshold = (int) (17f * lightPointsPercent);
                WLogger.d("FaceDetect", "左眼部配准点阈值=" + leftEyePointsThreshold);
                // Left-eye group: indices 0-7, 16-23 and 88, 17 points in all, matching the factor
                // 17 above.
                for (int i = 0; i < 8; i++) {
                    if (faceStatus.pointsVis[i] < lightPointsVis) {
                        //遮挡
                        leftEyeCount++;
                    }
                }
                for (int i = 16; i < 24; i++) {
                    if (faceStatus.pointsVis[i] < lightPointsVis) {
                        //遮挡
                        leftEyeCount++;
                    }
                }
                if(faceStatus.pointsVis[88]<lightPointsVis){
                    leftEyeCount++;
                }

                boolean leftEyesCovered = false;
                if ( leftEyeCount > leftEyePointsThreshold) {
                    WLogger.d("FaceDetect", "左眼部被挡住，count=" + leftEyeCount);
                    leftEyesCovered = true;
                }


                int rightEyeCount = 0;
                int rightEyePointsThreshold = (int) (17f * lightPointsPercent);
                WLogger.d("FaceDetect", "右眼部配准点阈值=" + rightEyePointsThreshold);
                // Right-eye group: indices 8-15, 24-31 and 89, again 17 points.
                for (int i = 8; i < 16; i++) {
                    if (faceStatus.pointsVis[i] < lightPointsVis) {
                        //遮挡
                        rightEyeCount++;
                    }
                }
                for (int i = 24; i < 32; i++) {
                    if (faceStatus.pointsVis[i] < lightPointsVis) {
                        //遮挡
                        rightEyeCount++;
                    }
                }
                if(faceStatus.pointsVis[89]<lightPointsVis){
                    rightEyeCount++;
                }

                boolean rightEyesCovered = false;
                if ( rightEyeCount > rightEyePointsThreshold) {
                    WLogger.d("FaceDetect", "右眼部被挡住，count=" + rightEyeCount);
                    rightEyesCovered = true;
                }

                int noseCount = 0;
                // Nose group: indices 32-44, 13 points.
                int nosePointsThreshold = (int) (13f * lightPointsPercent);
                WLogger.d("FaceDetect", "鼻子配准点阈值=" + nosePointsThreshold);
                for (int i = 32; i < 45; i++) {
                    if (faceStatus.pointsVis[i] < lightPointsVis) {
                        //遮挡
                        noseCount++;
                    }
                }

                boolean noseCovered = false;
                if (noseCount > nosePointsThreshold) {
                    WLogger.d("FaceDetect", "鼻子被挡住，count=" + noseCount);
                    noseCovered = true;
                }

                int mouthCount = 0;
                // Mouth group: indices 45-66, 22 points.
                int mouthPointsThreshold = (int) (22f * lightPointsPercent);
                WLogger.d("FaceDetect", "嘴巴配准点阈值=" + mouthPointsThreshold);
                for (int i = 45; i < 67; i++) {
                    if (faceStatus.pointsVis[i] < lightPointsVis) {
                        //遮挡
                        mouthCount++;
                    }
                }

                boolean mouthCovered = false;
                if (mouthCount > mouthPointsThreshold) {
                    WLogger.d("FaceDetect", "嘴巴被挡住，count=" + mouthCount);
                    mouthCovered = true;
                }

                // Leaving the frame is checked before occlusion, and the else-if means the
                // listener fires at most once per frame.
                if (!faceBgRect.contains(ytScreenRect)) {
                    WLogger.e("FaceDetect", "变光过程中人脸偏移出框");
                    noFaceListener.onDetectNoFaceInFaceLive();
                }else if ( leftEyesCovered || rightEyesCovered || noseCovered || mouthCovered){
                    WLogger.e("FaceDetect", "变光过程中人脸被遮挡");
                    noFaceListener.onDetectNoFaceInFaceLive();
                }


            }
            return;
        }

            //圈人脸
            if(FaceVerifyConfig.getInstance().displayInfoInUI() && liveView != null){
                liveView.setMessage("角度p|y|r=" + String.valueOf(faceStatus.pitch) + "|" + String.valueOf(faceStatus.yaw) + "|" + String.valueOf(faceStatus.roll));
            }
            // FINDFACE/LIVEPREPARE path: each check that fails shows its tip and returns, so only
            // the first failure is reported per frame.
            Rect faceYTRect = toScreenRect(faceStatus);
            WLogger.d("FaceDetect", "YTRect=" + faceYTRect.toString());
            if (liveView == null) {

                WLogger.e("FaceDetect", "mFaceLiveView null");
                return;
            }
            RectF faceScreenRect = liveView.convertRect(faceYTRect);
            // The view is handed the face rectangle, and the guide frame it then reports becomes
            // faceBgRect for this frame and for later FACELIVE checks.
            liveView.setFrameRect(faceScreenRect);
            faceBgRect = liveView.getFrameRect();

            //位置和大小
            faceBgArea = faceBgRect.width() * faceBgRect.height();
            float faceArea = faceScreenRect.width() * faceScreenRect.height();
            WLogger.d("FaceDetect", "faceArea=" + faceArea);
            // A face outside the frame whose area is at least the frame's area is treated as too
            // close; a smaller one is treated as out of the box.
            if (!faceBgRect.contains(faceScreenRect) ) {
                if(faceArea >= faceBgArea){
                    WLogger.e("FaceDetect", "人脸大于框框！");
                    showTip(StringRes.wbcf_light_faraway);
                }else{
                    WLogger.d("FaceDetect", "框框不包含人脸。");
                    showTip(StringRes.wbcf_out_box);
                }
                return;
            }


            WLogger.d("FaceDetect", "faceArea=" + faceArea + "; faceBgArea=" + faceBgArea);
            // For example, a 300x300 face in a 400x500 frame gives 90000 / 200000 = 0.45, which
            // must lie between lightFaceAreaMin and lightFaceAreaMax.
            float percent = faceArea / faceBgArea;
            WLogger.d("FaceDetect", "人脸占人脸框的percent=" + percent);

            if (FaceVerifyConfig.getInstance().displayInfoInUI() && liveView != null) {
                liveView.setSubtitle("人脸占人脸框的percent=" + percent);
            }

            if (percent < lightFaceAreaMin) {
                WLogger.e("FaceDetect", "人脸太小！");
                showTip(StringRes.wbcf_light_near);
                return;
            } else if (percent > lightFaceAreaMax) {
                WLogger.e("FaceDetect", "人脸太大！");
                showTip(StringRes.wbcf_light_faraway);
                return;
            }
            WLogger.i("FaceDetect", "人脸大小合适！");
            // The face top must sit at least one eighth of the frame height below the frame top:
            // with a frame top of 100 and a height of 480 the limit is 160, so a face top of 150
            // shows the out-of-box tip.
            if(faceScreenRect.top < faceBgRect.top + faceBgRect.height()/8f){
                WLogger.e("FaceDetect", "人脸下移一点！");
                showTip(StringRes.wbcf_out_box);
                return;
            }
            // Pose is checked in the order yaw, pitch, roll. Yaw and roll failures share the
            // head-side tip, while pitch below or above its range gets the head-up or head-down
            // tip.
            if (faceStatus.yaw < lightFaceYawMin) {
                WLogger.w("FaceDetect", "侧脸了 yaw=" + faceStatus.yaw);
                    showTip(StringRes.wbcf_no_head_side);
                    return;
            } else if (faceStatus.yaw > lightFaceYawMax) {
                WLogger.w("FaceDetect", "侧脸了 yaw=" + faceStatus.yaw);
                    showTip(StringRes.wbcf_no_head_side);
                    return;
            } else if (faceStatus.pitch < lightFacePitchMin) {
                WLogger.w("FaceDetect", "仰头了 pitch=" + faceStatus.pitch);
                showTip(StringRes.wbcf_no_head_up);
                return;
            } else if (faceStatus.pitch > lightFacePitchMax) {
                WLogger.w("FaceDetect", "低头了 pitch=" + faceStatus.pitch);
                showTip(StringRes.wbcf_no_head_down);
                return;
            } else if (faceStatus.roll < lightFaceRollMin) {
                WLogger.w("FaceDetect", "歪头了 roll=" + faceStatus.roll);
                showTip(StringRes.wbcf_no_head_side);
                return;
            } else if (faceStatus.roll > lightFaceRollMax) {
                WLogger.w("FaceDetect", "歪头了 roll=" + faceStatus.roll);
                showTip(StringRes.wbcf_no_head_side);
                return;
            }

            WLogger.i("FaceDetect", "人脸端正！");


            int leftEyeCount = 0;
            // Same 17-point left-eye rule as in the FACELIVE branch.
            float lightPointsThreshold = 17f * lightPointsPercent;
            int leftEyePointsThreshold = (int) lightPointsThreshold;
            WLogger.d("FaceDetect", "左眼部配准点阈值=" + leftEyePointsThreshold);

            for (int i = 0; i < 8; i++) {
                if (faceStatus.pointsVis[i] < lightPointsVis) {
                    //遮挡
                    leftEyeCount++;
                }
            }
            for (int i = 16; i < 24; i++) {
                if (faceStatus.pointsVis[i] < lightPointsVis) {
                    //遮挡
                    leftEyeCount++;
                }
            }

            if(faceStatus.pointsVis[88]<lightPointsVis){
                leftEyeCount++;
            }
            boolean leftEyesCovered = false;
            if (leftEyeCount > leftEyePointsThreshold) {
                WLogger.d("jdoe", "左眼部被挡住，count=" + leftEyeCount);
                leftEyesCovered = true;
            }


            int rightEyeCount = 0;
            int rightEyePointsThreshold = (int) (17f * lightPointsPercent);
            WLogger.d("FaceDetect", "右眼部配准点阈值=" + rightEyePointsThreshold);
            for (int i = 8; i < 16; i++) {
                if (faceStatus.pointsVis[i] < lightPointsVis) {
                    //遮挡
                    rightEyeCount++;
                }
            }
            for (int i = 24; i < 32; i++) {
                if (faceStatus.pointsVis[i] < lightPointsVis) {
                    //遮挡
                    rightEyeCount++;
                }
            }
            if(faceStatus.pointsVis[89]<lightPointsVis){
                rightEyeCount++;
            }

            boolean rightEyesCovered = false;
            if (rightEyeCount > rightEyePointsThreshold) {
                WLogger.d("jdoe", "右眼部被挡住，count=" + rightEyeCount);
                rightEyesCovered = true;
            }


            // Both eyes are counted before the tip, so a covered left or right eye gives the same
            // eyes tip.
            if (leftEyesCovered || rightEyesCovered) {
                //有挡住的
                    showTip(StringRes.wbcf_no_eyes);
                return;
            }


            int noseCount = 0;
            int nosePointsThreshold = (int) (13f * lightPointsPercent);
            WLogger.d("FaceDetect", "鼻子配准点阈值=" + nosePointsThreshold);
            for (int i = 32; i < 45; i++) {
                if (faceStatus.pointsVis[i] < lightPointsVis) {
                    //遮挡
                    noseCount++;
                }
            }

            // The nose is checked only after the eyes pass, and the mouth only after the nose
            // passes.
            if (noseCount > nosePointsThreshold) {
                WLogger.d("FaceDetect", "鼻子被挡住，count=" + noseCount);
                showTip(StringRes.wbcf_no_nose);
                return;
            }

            int mouthCount = 0;
            int mouthPointsThreshold = (int) (22f * lightPointsPercent);
            WLogger.d("FaceDetect", "嘴巴配准点阈值=" + mouthPointsThreshold);
            for (int i = 45; i < 67; i++) {
                if (faceStatus.pointsVis[i] < lightPointsVis) {
                    //遮挡
                    mouthCount++;
                }
            }

            if (mouthCount > mouthPointsThreshold) {
                WLogger.d("FaceDetect", "嘴巴被挡住，count=" + mouthCount);
                showTip(StringRes.wbcf_no_mouth);
                return;
            }

            WLogger.i("FaceDetect", String.valueOf(faceStatus.illumination_score) + " 角度p|y|r=" + String.valueOf(faceStatus.pitch) + "|" + String.valueOf(faceStatus.yaw) + "|" + String.valueOf(faceStatus.roll) + " 模糊度=" + faceStatus.blur_score);
            // Red to blue needs consecutive passing frames: blueCount goes 0 to 1, 1 to 2 and 2 to
            // 3 on the first three, and the fourth passing frame (3 > 2) clears red. Any showTip
            // in between resets the run.
            if(inRedState){
                WLogger.d("FaceDetect", "红想变蓝，blueCount=" + blueCount);
                if(blueCount > 2){
                  WLogger.d("FaceDetect", "红变蓝成功！");
                  inRedState = false;
                  // Only FINDFACE advances to LIVEPREPARE; in LIVEPREPARE, clearing red changes no
                  // step.
                  if(verifyStep.equals(FaceVerifyStatus.VerifyStep.FINDFACE)){
                      highlightCheckOk();
                      verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.LIVEPREPARE);
                  }
                }
                blueCount = blueCount + 1;
            }else{
                // Not red: a passing frame in FINDFACE advances at once, with no debounce.
                if(verifyStep.equals(FaceVerifyStatus.VerifyStep.FINDFACE)){
                    highlightCheckOk();
                    verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.LIVEPREPARE);
                }
            }
    }


    // 完成检测，提示成功
    private void highlightCheckOk() {
        if (destroying) {
            WLogger.d("FaceDetect", "isDestroying");
            return;
        }
        // The tip color follows the SDK color mode, base blue for "white" and white otherwise,
        // while the border is always base blue.
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveView != null) {
                    liveView.setTipColor(sdk.getColorMode().equals("white") ? context.getResources().getColor(ColorRes.wbcf_sdk_base_blue) : context.getResources().getColor(ColorRes.wbcf_white));
                    liveView.setBorderColor(context.getResources().getColor(ColorRes.wbcf_sdk_base_blue));
                    liveView.setTipText(StringRes.wbcf_face_check_ok);
                }
            }

        });
    }

    private boolean isTimeout() {
        // More than 15000 ms since the step's last recorded time moves the flow to OUTOFTIME, and
        // checkFaceState stops for this frame.
        if (System.currentTimeMillis() - verifyStatus.getLastStepTime() > 15 * 1000) {
            verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.OUTOFTIME);
            return true;
        } else {
            return false;
        }
    }

    public void initDetection() {
        // Initializes the YoutuLiveCheck instance that detectFrame later uses for every frame.
        liveCheck.DoDetectionInit();
    }

    public void setPreviewSize(int width, int height) {
        // Only the width is kept; the height is not used.
        previewWidth = width;
    }

    public void setVerifyStatus(FaceVerifyStatus verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setLiveView(RectTransformer liveView) {
        this.liveView = liveView;
    }

    private YoutuLiveCheck.FaceStatus detectFrame(byte[] data, int rawWidth, int rawHeight) {
        // Only one detection runs at a time; a frame that arrives while one is running is skipped
        // and yields null.
        if (detecting) {
            return null;
        }
        detecting = true;
        this.frameData = data;
        // A null frame clears the busy flag so that later frames can still be detected.
        if (data == null) {
            WLogger.i("FrameData is null!");
            detecting = false;
            return null;
        }
        if (destroying) {
            WLogger.d("FaceDetect", "isFinishing true");
            return null;
        }
        // Calls the same detector with the raw frame size and the config tag; the busy flag is
        // cleared only after it returns.
        YoutuLiveCheck.FaceStatus result = liveCheck.DoDetectionProcessWithRotation(frameData, rawWidth, rawHeight, true, FaceVerifyConfig.getInstance().getTag() );
        detecting = false;
        return result;
    }

    public void setDestroying(boolean destroying) {
        this.destroying = destroying;
    }

    public void detectAsync(final byte[] data, final int rawWidth, final int rawHeight) {
        if (destroying) {
            return;
        }
        // Detection runs on a worker thread, and the result comes back through the UI callback,
        // where it is checked.
        ThreadOperate.runOnSubThread(new Callable<YoutuLiveCheck.FaceStatus>() {
            @Override
            public YoutuLiveCheck.FaceStatus call() {
                return detectFrame(data, rawWidth, rawHeight);
            }
        }, new ThreadOperate.UiThreadCallback<YoutuLiveCheck.FaceStatus>() {
            @Override
            public void callback(YoutuLiveCheck.FaceStatus result) {
                // The result of this frame is stored on the UI thread before it is checked, so the
                // next frame's detection cannot change it during the check.
                faceStatus = result;
                checkFaceState();
            }
        });
    }
}
