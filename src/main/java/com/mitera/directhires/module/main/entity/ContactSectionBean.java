package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A section header row in the contact list.
 */
public class ContactSectionBean implements Serializable {

}
