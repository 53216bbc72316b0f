/*
 * Declares an empty class with no fields or behavior.
 */
package com.mitera.directhires.module.secondemploy.model;

public class Placeholder {
}
