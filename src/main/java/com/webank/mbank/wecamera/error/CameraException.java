package com.webank.mbank.wecamera.error;

/**
 * A camera failure with its code: 1 open failed, 3 preview failed, 8 stop failed, 11 no camera, 21
 * camera in use, 22 settings refused.
 */
public class CameraException extends RuntimeException {

    private final int code;

    private CameraException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public static CameraException ofDevice(int code, String message, Throwable cause) {
        return new CameraException(code, message, cause);
    }

    public int code() {
        return code;
    }

    public String message() {
        return getMessage();
    }
}
