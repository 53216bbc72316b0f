/*
 * Declares an empty class with no fields or methods.
 */
package com.mitera.directhires.module.main.fragment.geek.placeholder;

public class Placeholder {
}
