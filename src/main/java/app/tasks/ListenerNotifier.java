/*
 * Reports the outcome of a cast connection attempt to the controller's listeners. Code 0 marks the
 * controller connected and calls onConnected; any other code sets connectionState back to 1,
 * passes the code to onConnectionFailed, and then cleans up.
 */
package app.tasks;

import java.util.List;

public final class ListenerNotifier implements Runnable {
    public final CastHolder owner;
    public final int code;

    public ListenerNotifier(CastHolder owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        if (code == 0) {
            CastDeviceController castDeviceController = owner.controller;
            castDeviceController.connectionState = 2;
            castDeviceController.connected = true;
            // Setting this makes the next application status update notify the status listener
            // even when the status is unchanged.
            castDeviceController.firstApplicationStatusUpdate = true;

            synchronized (castDeviceController.listeners) {
                for (ConnectionStateListener listener : (List<ConnectionStateListener>) owner.controller.listeners) {
                    listener.onConnected();
                }
            }
        } else {
            CastDeviceController castDeviceController = owner.controller;
            castDeviceController.connectionState = 1;
            synchronized (castDeviceController.listeners) {
                for (ConnectionStateListener listener : (List<ConnectionStateListener>) owner.controller.listeners) {
                    listener.onConnectionFailed(code);
                }
            }
            owner.controller.cleanUp();
        }
    }
}
