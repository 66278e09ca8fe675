/*
 * Declares the calls that a measurement service exposes as an Android Binder interface, since it
 * extends IInterface. The calls cover events, sessions, user properties, app registration and data
 * resets.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Most methods take a RequestMetadata as their last argument. setSessionProperty, packageEvent and
 * the two ByOrigin lookups take plain strings instead.
 */
public interface IMeasurementService extends IInterface {

    void unregisterListener(RequestMetadata p1);


    void startSession(RequestMetadata p1);

    void resetAnalyticsData(RequestMetadata p1);

    void insertEvent(EventParcel p1, RequestMetadata p2);
    
    /**
     * The lists returned here and by the other query methods are raw, so callers must cast the
     * elements themselves.
     */
    List getConditionalUserProperties(String p1, String p2, RequestMetadata p3);

    void setConditionalUserProperty(ConditionalPropertyParcel p1, RequestMetadata p2);

    void logEvent(LogEventParcel p1, RequestMetadata p2);

    void resetEventQueue(RequestMetadata p1);

    void registerApp(RequestMetadata p1);
    
    void setSessionProperty(long p1, String p2, String p3, String p4);

    void uploadBatch(RequestMetadata p1);

    byte[] packageEvent(EventParcel p1, String p2);

    void resetData(RequestMetadata p1);

    void setDefaultParams(Bundle p1, RequestMetadata p2);

    List getConditionalUserPropertiesByOrigin(String p1, String p2, String p3);

    List queryEvents(Bundle p1, RequestMetadata p2);

    SessionInfo getSessionInfo(RequestMetadata p1);

    String getAppInstanceId(RequestMetadata p1);

    List getUserProperties(String p1, String p2, boolean p3, RequestMetadata p4);

    List getUserPropertiesByOrigin(String p1, String p2, String p3, boolean p4);
}
