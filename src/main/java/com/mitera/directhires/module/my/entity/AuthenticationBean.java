package com.mitera.directhires.module.my.entity;

import com.mitera.directhires.module.bossAuth.entity.AuthWay;

import java.io.Serializable;
import java.util.List;

/**
 * Authentication bean as the server sends it and the screens show it.
 */
public class AuthenticationBean implements Serializable {

    public List<AuthWay> authWays;

    public List<AuthWay> getAuthWays() {
        return authWays;
    }
}
