/* Stand-in for UMeng feedback (not served by any registry): only what this app calls. */
package com.umeng.fb.util;

public class Log {
    /** Whether the feedback agent logs what it does. */
    public static boolean LOG = false;
}
