/*
 * A device identifier provider type with no members of its own.
 */
package app.deviceid.impl;

import app.deviceid.DeviceIdProvider;

public class XiaomiDeviceIdProvider implements DeviceIdProvider {
}
