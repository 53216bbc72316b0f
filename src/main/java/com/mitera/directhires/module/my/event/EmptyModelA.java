package com.mitera.directhires.module.my.event;

import java.io.Serializable;

/**
 * Posted on the event bus when the posted part-time jobs dialog closes, so the screens behind it reload.
 */
public class EmptyModelA implements Serializable {

}
