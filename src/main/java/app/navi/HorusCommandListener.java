/*
 * Marker interface with no methods, implemented by HorusCommandSender.
 */
package app.navi;

public interface HorusCommandListener {
}
