/*
 * Empty base type with no members; ActorInfo and HeaderType extend it.
 */
package com.obvanix.trailer.service;

public class CommonDataType {
}
