package com.mitera.directhires.module.main.fragment.geek.parttimejob.event;

/**
 * Posted on the EventBus when the job seeker's part-time wishes change; the part-time tab reloads.
 */
public class PartTimeIntentChangedEvent {
}
