/*
 * Empty class with no fields or methods of its own.
 */
package com.mitera.directhires.module.hrmoment.entity;

public class MomentMarker {
}
