package com.mitera.directhires.base;

import java.io.Serializable;

/**
 * Base of the app's plain data objects: they can be put in an Intent or a Bundle whole.
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
