package scheduling;

/**
 * Three named constraint values: unmetered network, idle device and charging device.
 */
public enum JobConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING;
}
