/*
 * Same flow as the log callback but for messages: a transport failure, or a reply whose status is
 * not queue-success, stores the entry again with type 0 when deleteOnSuccess is false. When
 * deleteOnSuccess is true, the entry is deleted only after a success status.
 */
package com.webank.normal.tools;

import com.webank.mbank.wehttp.WeReq;

import java.io.IOException;

class SendMsgCallback implements com.webank.mbank.wehttp.WeReq.WeCallback {

  /**
   * True means delete logId after acceptance; false means keep logJson by re-inserting it whenever
   * sending fails.
   */
  final boolean deleteOnSuccess;
  final long logId;
  final String logJson;
  final LogReportUtil reportUtil;

  SendMsgCallback(LogReportUtil reportUtil, boolean deleteOnSuccess, long logId, String logJson) {
    this.reportUtil = reportUtil;
    this.deleteOnSuccess = deleteOnSuccess;
    this.logId = logId;
    this.logJson = logJson;
  }

  @Override
  public void onStart(WeReq weReq) {
    WLogger.d("LogReportUtil", "sendMsg onStart");
  }

  @Override
  public void onFailed(WeReq weReq, int errorType, int errorCode, String message, IOException e) {
    WLogger.d("LogReportUtil", "sendMsg onFailed　" + "i=" + errorType + ",i1=" + errorCode);
    if (!this.deleteOnSuccess) {
      // Type 0 distinguishes message entries from the type-1 log entries.
      this.reportUtil.insertLog(this.logId, 0, this.logJson);
    }
  }

  @Override
  public void onFinish() {
    WLogger.d("LogReportUtil", "sendMsg onFinish");
  }

  @Override
  public void onSuccess(WeReq weReq, Object o) {
    handleResponse(weReq, (LogReportUtil.GetResultReflectModeResponse) o);
  }

  public void handleResponse(WeReq weReq, LogReportUtil.GetResultReflectModeResponse response) {
    WLogger.d("LogReportUtil", "sendMsg onSuccess");
    // A null response falls to the else branch, and the status must match ignoring case.
    if (response != null && response.status.equalsIgnoreCase("RESPONSE_LOG_QUEUE_SUCCESS")) {
      WLogger.d("LogReportUtil", "sendMsg net onSuccess and process success");
      if (this.deleteOnSuccess) {
        this.reportUtil.deleteLog(this.logId);
      }
    } else {
      WLogger.d("LogReportUtil", "sendMsg net onSuccess,but fail");
      if (!this.deleteOnSuccess) {
        this.reportUtil.insertLog(this.logId, 0, this.logJson);
      }
    }
  }
}
