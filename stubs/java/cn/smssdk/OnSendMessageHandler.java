/* Stand-in for the SMS verification SDK (not served by any registry): only what this app calls. */
package cn.smssdk;

/** Optional hook before a code is sent; the app always passes null. */
public interface OnSendMessageHandler {
}
