package app.measurement.service;

/**
 * A parcel that IMeasurementService passes; no caller reads its members.
 */
public final class RequestMetadata {
}
