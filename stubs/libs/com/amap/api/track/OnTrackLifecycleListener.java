// Stand-in for the AMap track (猎鹰) SDK (no Maven coordinate): how the track service and the point
// gathering start and stop; status is one of the SDK's codes (2005 started, 2010 gathering, ...).
package com.amap.api.track;

public interface OnTrackLifecycleListener {

    void onBindServiceCallback(int status, String msg);

    void onStartTrackCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);
}
