package app.deviceid;

/**
 * A device maker's source of the device identifier, picked by brand in AppUtils.getDeviceAdapter.
 */
public interface DeviceIdProvider {
}
