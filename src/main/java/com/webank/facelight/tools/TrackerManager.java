/*
 * A single process-wide record of the current verification run, reached through getInstance and
 * gathered for its tracking log. Most fields are plain values that are set and read back
 * unchanged. The derived ones are memory used, network time and the live-check times, each
 * computed from a start mark when the matching end is reported. No method here resets the record,
 * so fields keep their last values until set again.
 */
package com.webank.facelight.tools;

/**
 * What one verification run went through, gathered for its tracking log: sizes, times, memory,
 * codes and messages.
 */
public class TrackerManager {

    /**
     * Created when the class loads, so getInstance never returns null and all callers share one
     * record.
     */
    private static final TrackerManager instance = new TrackerManager();

    private String sdkInfo;
    private long startMemoryMb;
    private long endMemoryMb;
    private long bestPicSize;
    private String videoPath;
    private long videoSize;
    private String lux;
    private String faceCode;
    private String faceMsg;
    private String showMsg;
    private String domain;
    private String errorCode;
    private int uploadKeyLength;
    private long bestImageEnd;
    private String idNo;
    private String agreementNo;
    private String previewSize;
    /**
     * faceLiveTime and lightDiffTime stay 0 unless setFaceLiveEnd runs after a positive start
     * mark.
     */
    private long faceLiveTime;
    private long lightDiffTime;
    private int lightDiffLength;
    private long networkTime;
    private String label;
    private String frameSize;
    private int frameNum;
    /**
     * Start marks, kept only to turn a later end time into a duration.
     */
    private long networkStart;
    private long lightDiffStart;
    private long faceLiveStart;

    public static TrackerManager getInstance() {
        return instance;
    }

    public void setSdkInfo(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public String getSdkInfo() {
        return sdkInfo;
    }

    public void setStartMemoryMb(long startMemoryMb) {
        this.startMemoryMb = startMemoryMb;
    }

    public void setBestPicSize(long bestPicSize) {
        this.bestPicSize = bestPicSize;
    }

    public long getBestPicSize() {
        return bestPicSize;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setLux(String lux) {
        this.lux = lux;
    }

    public String getLux() {
        return lux;
    }

    public void setFaceCode(String faceCode) {
        this.faceCode = faceCode;
    }

    public String getFaceCode() {
        return faceCode;
    }

    public void setFaceMsg(String faceMsg) {
        this.faceMsg = faceMsg;
    }

    public String getFaceMsg() {
        return faceMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setUploadKeyLength(int uploadKeyLength) {
        this.uploadKeyLength = uploadKeyLength;
    }

    public void setBestImageEnd(long bestImageEnd) {
        this.bestImageEnd = bestImageEnd;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public void setPreviewSize(String previewSize) {
        this.previewSize = previewSize;
    }

    public String getPreviewSize() {
        return previewSize;
    }

    public long getFaceLiveTime() {
        return faceLiveTime;
    }

    public long getLightDiffTime() {
        return lightDiffTime;
    }

    public int getLightDiffLength() {
        return lightDiffLength;
    }

    public long getNetworkTime() {
        return networkTime;
    }

    public String getLabel() {
        return label;
    }

    public String getFrameSize() {
        return frameSize;
    }

    public int getFrameNum() {
        return frameNum;
    }

    /**
     * The ID number of the person verified.
     */
    public String getId() {
        // Reads the same field that setIdNo writes.
        return idNo;
    }

    /**
     * The order number: the agreement number the app passed in.
     */
    public String getOrderNo() {
        // Returns agreementNo, so the order number and the agreement number are one value.
        return agreementNo;
    }

    public long getStartMemory() {
        return startMemoryMb;
    }

    public long getEndMemory() {
        return endMemoryMb;
    }

    public long getMemoryUsed() {
        // An end of 0 or less counts as no end reading and gives 0. For example, start 120 and end
        // 150 give 30. An end below the start gives a negative result: 120 then 100 give -20.
        return endMemoryMb > 0 ? endMemoryMb - startMemoryMb : 0;
    }
    /**
     * When the compare request was sent; its answer's time gives the network time.
     */
    public void setNetworkStart(long time) {
        networkStart = time;
    }

    public void setNetworkEnd(long time) {
        // The difference is taken without checking for a start mark, so with networkStart still 0
        // the result is the raw end time. For example, a start of 1000 and an end of 1350 give
        // 350.
        networkTime = time - networkStart;
    }

    public void setEndMemory(long memoryMb) {
        endMemoryMb = memoryMb;
    }

    public void setLightDiffStart(long time) {
        lightDiffStart = time;
    }

    public void setFaceLiveStart(long time) {
        faceLiveStart = time;
    }

    /**
     * The live check's end: the light-diff time runs from its start to here.
     */
    public void setFaceLiveEnd(long time) {
        // A start of 0 means that phase never began, so its time is left unchanged. For example,
        // lightDiffStart 5000 and an end of 7200 give 2200.
        if (lightDiffStart > 0) {
            lightDiffTime = time - lightDiffStart;
        }
        // Checked separately from the light-diff mark, so either time can be set without the
        // other.
        if (faceLiveStart > 0) {
            faceLiveTime = time - faceLiveStart;
        }
    }
}
