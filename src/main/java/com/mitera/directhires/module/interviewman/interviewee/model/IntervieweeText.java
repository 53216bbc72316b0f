/*
 * Holds one public text string with no behavior.
 */
package com.mitera.directhires.module.interviewman.interviewee.model;

public class IntervieweeText {
    public String text;
}
