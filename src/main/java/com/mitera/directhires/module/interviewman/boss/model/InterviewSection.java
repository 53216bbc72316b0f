package com.mitera.directhires.module.interviewman.boss.model;

/**
 * EventBus event posted after a boss acts on an interview, so the interview lists reload.
 */
public class InterviewSection {
}
