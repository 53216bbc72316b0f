package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * Extra data of a job seeker that comes with the wanted part-time jobs.
 */
public class UserGeekExtra implements Serializable {

}
