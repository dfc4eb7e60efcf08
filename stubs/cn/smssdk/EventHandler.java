// Stand-in for Mob SMSSDK (cn.smssdk), which the registry does not serve: only the members the app calls.
package cn.smssdk;

/** Told the outcome of each SMS code request or check. */
public abstract class EventHandler {

    /**
     * event: SMSSDK.EVENT_GET_VERIFICATION_CODE or EVENT_SUBMIT_VERIFICATION_CODE; result:
     * SMSSDK.RESULT_COMPLETE or RESULT_ERROR; data: the {country, phone} map, or the Throwable.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
