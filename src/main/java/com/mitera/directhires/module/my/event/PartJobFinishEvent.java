package com.mitera.directhires.module.my.event;

import java.io.Serializable;

/**
 * Posted on the event bus when the part-time job flow ends, so its screens close.
 */
public class PartJobFinishEvent implements Serializable {

}
