package com.lordera.mms.client;

/**
 * The client app as the message service knows it: its name and the id and credentials it
 * connects with.
 */
public class AppInfo {

    private final String name;
    private final String clientId;
    private final String userName;
    private final String password;

    public AppInfo(String name, String clientId, String userName, String password) {
        this.name = name;
        this.clientId = clientId;
        this.userName = userName;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
