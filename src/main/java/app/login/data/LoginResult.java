/*
 * Server code and reason from the login-status reply; LoginPollListener switches on the code.
 */
package app.login.data;

public class LoginResult {
    public Integer code;
    public String reason;
}
