/*
 * Handles the outcome of sending one log entry over WeReq. With deleteOnSuccess true, the entry is
 * deleted once the server answers with the queue-success status, and nothing happens otherwise.
 * With it false, a transport failure or any other status stores the entry again through insertLog
 * with type 1, and acceptance changes nothing.
 */
package com.webank.normal.tools;

import com.webank.mbank.wehttp.WeReq;

import java.io.IOException;

class SendLogCallback implements com.webank.mbank.wehttp.WeReq.WeCallback {

  /**
   * Selects the branch: true deletes logId on acceptance, false re-inserts logJson on any failure.
   */
  final boolean deleteOnSuccess;
  final long logId;
  final String logJson;
  final LogReportUtil reportUtil;

  SendLogCallback(LogReportUtil reportUtil, boolean deleteOnSuccess, long logId, String logJson) {
    this.reportUtil = reportUtil;
    this.deleteOnSuccess = deleteOnSuccess;
    this.logId = logId;
    this.logJson = logJson;
  }

  @Override
  public void onStart(WeReq weReq) {
    WLogger.d("LogReportUtil", "sendLog onStart");
  }

  @Override
  public void onFailed(WeReq weReq, int errorType, int errorCode, String message, IOException e) {
    WLogger.d("LogReportUtil", "sendLog onFailed　" + "i=" + errorType + ",i1=" + errorCode);
    if (!this.deleteOnSuccess) {
      // Type 1 marks entries from this log callback; SendMsgCallback passes 0 instead.
      this.reportUtil.insertLog(this.logId, 1, this.logJson);
    }
  }

  @Override
  public void onFinish() {
    WLogger.d("LogReportUtil", "sendLog onFinish");
  }

  @Override
  public void onSuccess(WeReq weReq, Object o) {
    // The body is cast to the response model and judged in handleResponse.
    handleResponse(weReq, (LogReportUtil.GetResultReflectModeResponse) o);
  }

  public void handleResponse(WeReq weReq, LogReportUtil.GetResultReflectModeResponse response) {
    WLogger.d("LogReportUtil", "sendLog net onSuccess");
    // The status is compared ignoring case, and a null response counts as rejected.
    if (response != null && response.status.equalsIgnoreCase("RESPONSE_LOG_QUEUE_SUCCESS")) {
      WLogger.d("LogReportUtil", "sendLog net onSuccess and process success");
      if (this.deleteOnSuccess) {
        this.reportUtil.deleteLog(this.logId);
      }
    } else {
      WLogger.d("LogReportUtil", "sendLog net onSuccess,but fail");
      if (!this.deleteOnSuccess) {
        this.reportUtil.insertLog(this.logId, 1, this.logJson);
      }
    }
  }
}
