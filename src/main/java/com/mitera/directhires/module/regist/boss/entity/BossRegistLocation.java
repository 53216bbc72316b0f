/*
 * Empty class with no fields or methods.
 */
package com.mitera.directhires.module.regist.boss.entity;

public class BossRegistLocation {
}
