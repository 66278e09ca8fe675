package component;

import app.measurement.service.ComponentHost;
import app.measurement.service.Logger;

/**
 * A part of the measurement service: it reaches the settings and the logger through its host.
 */
public abstract class BaseComponent {
    public final ComponentHost host;

    protected BaseComponent(ComponentHost host) {
        this.host = host;
    }

    public ComponentHost.Settings getSettings() {
        return host.getSettings();
    }

    public Logger getLogger() {
        return host.getLogger();
    }
}
