// Stand-in for Facebook login's LoginClient.Request (TaskRunnable kinds 13, 14).
package app.result;

public final class LoginRequest {
}
