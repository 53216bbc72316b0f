package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * The unread notice counts that a push message carries; stored as it came.
 */
public class NoticeCount implements Serializable {

}
