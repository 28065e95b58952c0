/*
 * Callback that receives the new cast state as an int code.
 */
package app.cast;

public interface CastStateListener {
    public void onCastStateChanged(int newState);
}
