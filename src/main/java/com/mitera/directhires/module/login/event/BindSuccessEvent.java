/*
 * Empty marker event posted on the EventBus after WeChat binding succeeds.
 */
package com.mitera.directhires.module.login.event;

public class BindSuccessEvent {}
