/* Stand-in for the SMS verification SDK (not served by any registry): only what this app calls. */
package cn.smssdk;

/**
 * Receives SMSSDK's events on the main thread: event 2 (code sent) and 3 (code checked); result
 * -1 means done, anything else failed and data is then a Throwable.
 */
public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
