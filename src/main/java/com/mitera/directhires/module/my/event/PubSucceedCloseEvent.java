package com.mitera.directhires.module.my.event;

import java.io.Serializable;

/**
 * Posted on the event bus when the screen after a successful re-hiring post closes.
 */
public class PubSucceedCloseEvent implements Serializable {

}
