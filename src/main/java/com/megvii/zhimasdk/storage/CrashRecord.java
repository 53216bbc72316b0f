/*
 * Holds one tb_zm_crash row as CrashStore.loadPendingCrashes reads it: the id, the crash text, the
 * creation time as stored, and the upload status. The boxed fields stay null until set.
 */
package com.megvii.zhimasdk.storage;

public class CrashRecord {
	private Integer crashId;
	private String crashInfo;
	private String createTime;
	private Integer uploadStatus;

	public Integer getCrashId() {
		return crashId;
	}

	public void setCrashId(Integer crashId) {
		this.crashId = crashId;
	}

	public void setCrashInfo(String crashInfo) {
		this.crashInfo = crashInfo;
	}

	public String getCrashInfo() {
		return crashInfo;
	}

	public void setUploadStatus(Integer uploadStatus) {
		this.uploadStatus = uploadStatus;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getUploadStatus() {
		return uploadStatus;
	}

	public String getCreateTime() {
		return createTime;
	}
}
