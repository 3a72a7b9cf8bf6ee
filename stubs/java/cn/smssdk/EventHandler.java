// Stand-in for Mob SMSSDK (not served): only the members this app calls.
package cn.smssdk;

/** Receives the results of SMSSDK calls once registered with SMSSDK.registerEventHandler. */
public abstract class EventHandler {
    /**
     * @param event  SMSSDK.EVENT_*
     * @param result SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR
     * @param data   the result, or on error a Throwable whose message is JSON {status, error, detail}
     */
    public abstract void afterEvent(int event, int result, Object data);
}
