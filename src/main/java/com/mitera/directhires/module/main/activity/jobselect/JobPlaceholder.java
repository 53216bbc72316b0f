/*
 * Declares an empty public class with no fields or methods.
 */
package com.mitera.directhires.module.main.activity.jobselect;

public class JobPlaceholder {
}
