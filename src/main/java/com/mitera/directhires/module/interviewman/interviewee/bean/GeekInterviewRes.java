package com.mitera.directhires.module.interviewman.interviewee.bean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A job seeker's interviews grouped by day, keyed by the date text.
 */
public class GeekInterviewRes {
    public HashMap<String, ArrayList<InterviewContent>> interviews;
}
