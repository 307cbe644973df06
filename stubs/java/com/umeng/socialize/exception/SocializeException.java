/* Stand-in for the UMeng social SDK (not served by any registry): only what this app calls. */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
}
