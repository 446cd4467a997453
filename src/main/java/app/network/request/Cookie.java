/*
 * Name/value copy of an OkHttp cookie, filled by SessionCookieJar.
 */
package app.network.request;

public class Cookie {
    public String name;
    public String value;

}
