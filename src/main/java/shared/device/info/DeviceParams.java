package shared.device.info;

import java.util.LinkedHashMap;

/**
 * Device facts (device id, mac) by name, in the order they were put.
 */
public class DeviceParams extends LinkedHashMap<String, String> {
}
