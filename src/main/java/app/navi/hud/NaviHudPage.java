/*
 * Subclass of RoutePayloadBuilder that adds nothing and inherits all of its behavior unchanged.
 */
package app.navi.hud;

import app.route.list.model.RoutePayloadBuilder;

public class NaviHudPage extends RoutePayloadBuilder {

}
