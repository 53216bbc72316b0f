/*
 * A plain holder for two public strings, first and second, with no logic.
 */
package com.mitera.directhires.module.job.model;

public class JobTextPair {
    public String  first;
    public String  second;
}
