package com.mitera.directhires.common.platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts Alipay's face verification for a certification that the server has opened (its bizNo),
 * by Alipay's own URL scheme, and tells a {@link ResultHandler} whether Alipay could be opened.
 * The page that asked checks the certification's outcome with its server once the user is back.
 */
public class AliFaceVerifier {

    /** Alipay was opened with the certification. */
    public static final int RESULT_STARTED = 0;
    /** No Alipay on the device to open. */
    public static final int RESULT_NO_ALIPAY = 1;

    private static final AliFaceVerifier INSTANCE = new AliFaceVerifier();

    /** Receives the verification's result for a page. */
    public interface Listener {
        void onAliFaceResult(String bizNo, int result);
    }

    /** Hands the result of one certification (bizNo) to its listener. */
    public static class ResultHandler {
        private final Listener listener;
        private final String bizNo;

        public ResultHandler(Listener listener, String bizNo) {
            this.listener = listener;
            this.bizNo = bizNo;
        }

        void onResult(int result) {
            if (listener != null) {
                listener.onAliFaceResult(bizNo, result);
            }
        }
    }

    public static AliFaceVerifier getInstance() {
        return INSTANCE;
    }

    public void verify(Activity activity, String bizNo, String productId, ResultHandler handler) {
        Uri uri = new Uri.Builder().scheme("alipays").authority("platformapi").path("startapp")
                .appendQueryParameter("bizNo", bizNo)
                .appendQueryParameter("productId", productId)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            handler.onResult(RESULT_NO_ALIPAY);
            return;
        }
        activity.startActivity(intent);
        handler.onResult(RESULT_STARTED);
    }
}
