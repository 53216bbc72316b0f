/*
 * Handles JavaScript console logs and prompts from the protocol page's WebView. A prompt whose
 * message carries the command "agree" tells the owning protocol activity that the user agreed;
 * every other prompt is only logged.
 */
package com.webank.facelight.ui.web;

import android.annotation.TargetApi;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.webank.facelight.ui.FaceProtocalActivity;
import com.webank.normal.tools.WLogger;

public class ProtocolWebChromeClient extends WebChromeClient {
	private FaceProtocalActivity activity;

	public ProtocolWebChromeClient(FaceProtocalActivity activity) {
		super();
		this.activity = activity;
	}

	@TargetApi(8)
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// Messages with a null body are skipped rather than logged.
		if (consoleMessage.message() != null)
			WLogger.d("FaceWebChromeClient", String.format("%s: Line %d : %s", consoleMessage.sourceId(), consoleMessage.lineNumber(), consoleMessage.message()));
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
	                           JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	/**
	 * 这个是js 向原生传递参数的时候调用方法 参数放到message中进行传递
	 */
	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		WLogger.d("FaceWebChromeClient", "plugin onJsPrompt called:" + message);
		if (null != message) {
			String schema = "action:";
			// Strips braces and double quotes so a JSON-like message becomes plain text, e.g.
			// {"action":"agree"} becomes action:agree, which passes the prefix check and yields
			// the command "agree".
			String jsonStr = message.replaceAll("\\{", "").replaceAll("\\}", "").replaceAll("\"", "");
			WLogger.d("FaceWebChromeClient", "jsonStr=" + jsonStr);
			if (jsonStr.startsWith(schema)) {
				WLogger.d("FaceWebChromeClient", "jsonStr action right");
				String command = jsonStr.substring(schema.length());
				if (command.equals("agree")) {
					WLogger.d("FaceWebChromeClient", "user agreed protocal!");
					activity.onProtocolAgreed();

				}
			}
		}

		// Completes the JS prompt call with an empty string for every message, including unmatched
		// ones; returning true tells the WebView the prompt was handled, so it shows no dialog.
		result.confirm("");
		return true;
	}
}
