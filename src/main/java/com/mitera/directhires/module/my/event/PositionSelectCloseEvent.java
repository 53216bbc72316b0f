package com.mitera.directhires.module.my.event;

import java.io.Serializable;

/**
 * Posted on the event bus when a position was chosen, so the position screens close.
 */
public class PositionSelectCloseEvent implements Serializable {

}
