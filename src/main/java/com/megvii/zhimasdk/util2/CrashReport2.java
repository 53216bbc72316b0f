/*
 * Captures an exception as a crash record: its message, its flattened stack frames, a caller-given
 * start time and identifier, and the moment of capture. toString renders the record, together with
 * device details, as a JSON string.
 */
package com.megvii.zhimasdk.util2;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.config.AppConfig;

public class CrashReport2 {
    private List<String> stackTraceLines;
    private long startTime;
    private long crashTime;
    private String exceptionMessage;
    private String bizNumber;

    /**
     * The exception must not be null, since its message is read first. The loop walks the cause
     * chain, so each nested cause's frames follow the outer ones, written as Class.method:line.
     */
    public CrashReport2(long start_time, String bizNumber, Throwable exception){
        this.startTime = start_time;
        this.bizNumber = bizNumber;
        this.crashTime = System.currentTimeMillis();
        this.stackTraceLines = new ArrayList<String>();

        this.exceptionMessage = exception.getLocalizedMessage();

        while (exception != null) {
            StackTraceElement[] elements = exception.getStackTrace();
            if (elements!=null){
                for(StackTraceElement element : elements){
                    this.stackTraceLines.add(element.getClassName()+"."+element.getMethodName()+":"+element.getLineNumber());
                }
            }
            exception = exception.getCause();
        }
    }

    /**
     * Times use kk, which counts hours 1 to 24. A null identifier or message becomes an empty
     * string, and a JSONException leaves whatever keys were already put.
     */
    @Override
    public String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.CHINA);

        JSONObject object = new JSONObject();
        JSONObject deviceInfo = new JSONObject();
        JSONArray stackTraceArray = new JSONArray();
        try {
            object.put("bizNumberStr", bizNumber == null ? "" : bizNumber);
            object.put("startTime", sdf.format(new Date(startTime)));
            object.put("crashTIme", sdf.format(new Date(crashTime)));
            object.put("exceptionName", exceptionMessage == null ? "" : exceptionMessage);

            for(String stackTraceElement : this.stackTraceLines){
                stackTraceArray.put(stackTraceElement);
            }
            object.put("exceptionArray", stackTraceArray);

            deviceInfo.put("App_Version", AppConfig.getInstance().getVersion());
            deviceInfo.put("Device", Build.MANUFACTURER);
            deviceInfo.put("Device_Model", Build.MODEL);
            deviceInfo.put("Device_Name", Build.FINGERPRINT);
            deviceInfo.put("Device_SystemName", "Android");
            deviceInfo.put("Device_SystemVersion", Build.VERSION.RELEASE);
            object.put("deviceInfo", deviceInfo);
        }catch (JSONException e){
        }
        return object.toString();
    }
}
