package com.mitera.directhires.module.main.fragment.boss.event;

/**
 * Posted on the EventBus to ask the main screen to switch to a tab.
 */
public class TabEvent {
    public int index;

    public TabEvent(int index) {
        this.index = index;
    }
}
