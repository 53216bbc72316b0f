/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.mitera.directhires.module.web.config;

public class WebViewConfig {
}
