/*
 * A checked exception that adds no fields or messages, only its type.
 */
package com.webank.normal.tools.secure;

public class GetEncryptKeyException extends Exception {
}
