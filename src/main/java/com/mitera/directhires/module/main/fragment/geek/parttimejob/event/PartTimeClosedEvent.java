package com.mitera.directhires.module.main.fragment.geek.parttimejob.event;

/**
 * Posted on the EventBus when the job seeker turns off looking for part-time jobs.
 */
public class PartTimeClosedEvent {
}
