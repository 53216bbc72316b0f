/*
 * Has no fields, so an instance carries meaning only through its type.
 */
package com.mitera.directhires.module.job.model;

public class JobStatusEvent {

}
