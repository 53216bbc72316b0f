package com.mitera.directhires.module.main.fragment.boss.event;

/**
 * Posted on the EventBus when the boss's profile or shop changed; the boss's my tab reloads.
 */
public class BossHomeRefreshEvent {
}
