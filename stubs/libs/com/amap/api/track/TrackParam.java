// Stand-in for the AMap track (猎鹰) SDK (no Maven coordinate): which service, terminal and track the
// track service reports to, and the notification it runs under.
package com.amap.api.track;

import android.app.Notification;

public class TrackParam {

    private final long serviceId;
    private final long terminalId;
    private long trackId;
    private Notification notification;

    public TrackParam(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    long getServiceId() {
        return serviceId;
    }

    long getTerminalId() {
        return terminalId;
    }

    long getTrackId() {
        return trackId;
    }

    Notification getNotification() {
        return notification;
    }
}
