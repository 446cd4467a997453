/*
 * Adds no members to IRenderService; serves as the app's painter type.
 */
package app.render.painter;

import com.autonavi.watch.jni.render.IRenderService;

public interface MapPainter extends IRenderService {
}
