/*
 * Holds one public long field, timestamp, and nothing else.
 */
package com.mitera.directhires.module.hrmoment.entity;

public class MomentTimestamp {
    public long timestamp;
}
