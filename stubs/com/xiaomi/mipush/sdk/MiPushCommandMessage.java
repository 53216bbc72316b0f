// Stands in for com.xiaomi.mipush.sdk.MiPushCommandMessage of the Xiaomi push SDK (a plain stand-in).
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

/** The result of a push command, such as registering: for a register, its first argument is the token. */
public class MiPushCommandMessage {
    private String command;
    private final List<String> commandArguments = new ArrayList<>();

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + commandArguments + "}";
    }
}
