/*
 * Empty class that declares no fields or methods of its own.
 */
package com.mitera.directhires.module.main.wrapper;

public class MainHolderA {
}
