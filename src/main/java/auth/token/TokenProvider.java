package auth.token;

import tasks.Task;

/**
 * Source of an auth token, with a synchronous read, an asynchronous request and a start/stop
 * lifecycle.
 */
public interface TokenProvider {
    String getToken();
    Task<String> requestToken();
    void start();
    void stop();
}
