/*
 * Contract for a token source with a direct getToken, a requestToken returning a Play services
 * Task<String>, and start and stop methods.
 */
package auth.token;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    String getToken();
    Task<String> requestToken();
    void start();
    void stop();
}
