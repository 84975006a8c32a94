package app.backend;

/**
 * A transport backend that events are scheduled for, registered by name.
 */
public interface DeliveryBackend {
}
