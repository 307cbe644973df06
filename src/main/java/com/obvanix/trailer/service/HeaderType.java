/*
 * Subclass of CommonDataType that adds no fields or methods.
 */
package com.obvanix.trailer.service;

public class HeaderType  extends CommonDataType {

}
