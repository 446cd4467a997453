/*
 * Stands in for the SmartSwipe consumer the page shell adds (not served by any registry): the page
 * slides away and closes.
 */
package d.e.a.a.h;

public class a extends d.e.a.a.g_2 {
}
