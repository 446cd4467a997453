/*
 * Method-less type that OkHttpNetworkClient stores and SessionCookieJar checks before saving
 * cookies.
 */
package app.network;

public interface NetworkObserver {
}
