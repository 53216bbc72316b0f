package com.mitera.directhires.module.my.event;

import java.io.Serializable;

/**
 * Posted on the event bus when the job seeker has finished the part-time resume.
 */
public class CompletePartResumeEvent implements Serializable {

}
