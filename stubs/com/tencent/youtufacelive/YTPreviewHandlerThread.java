// Stand-in for Tencent Youtu's face live SDK (com.tencent.youtufacelive.YTPreviewHandlerThread), on no
// public registry. Without the native analysis it collects the frames of the check and, at its
// end, reports that they can't be analysed here.
package com.tencent.youtufacelive;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * The thread that analyses preview frames during the reflection check: message 1 carries a frame
 * ("frame_data", "width", "height", "angle"), message 2 ends the check.
 */
public class YTPreviewHandlerThread extends HandlerThread implements Handler.Callback {

    /** onError's code: the frames can't be analysed. */
    public static final int ERROR_NO_ANALYSIS = -1;

    /**
     * Told the check's data to upload, or why there is none.
     */
    public interface IUploadListener {
        void onUpload(String key, com.tencent.youtuface.DataPack value);

        void onError(int errorCode, String key);
    }

    /**
     * Told where to meter the face, or that none is seen.
     */
    public interface ISetCameraParameterListener {
        void onSetMeteringAreas(Rect rect, float score, float left, float right);

        void onNoFace();
    }

    private final IUploadListener uploadListener;
    private final ISetCameraParameterListener parameterListener;
    private int state;
    private int tag;
    private int frames;

    public YTPreviewHandlerThread(String name, IUploadListener uploadListener,
                                  ISetCameraParameterListener parameterListener) {
        super(name);
        this.uploadListener = uploadListener;
        this.parameterListener = parameterListener;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setIndex(int index, int duration, int angle) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            frames++;
            parameterListener.onNoFace();
        } else if (msg.what == 2) {
            uploadListener.onError(ERROR_NO_ANALYSIS, "frames=" + frames);
        }
        return true;
    }
}
