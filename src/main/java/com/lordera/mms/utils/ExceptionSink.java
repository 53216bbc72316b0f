package com.lordera.mms.utils;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Where CrashReporter posts the service's exceptions and messages.
 */
public interface ExceptionSink {
    void reportMessage(String message);

    void report(MqttException e, boolean postNow);
}
