/* Stand-in for the UMeng social SDK (not served by any registry): only what this app calls. */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
