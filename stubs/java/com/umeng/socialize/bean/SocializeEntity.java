/* Stand-in for the UMeng social SDK (not served by any registry): only what this app calls. */
package com.umeng.socialize.bean;

/** What a share hands back to its listener; the app only passes it on. */
public class SocializeEntity {
}
