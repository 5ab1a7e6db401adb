// Stand-in for the AMap track (猎鹰) SDK (no Maven coordinate). There is no location service: the
// client keeps the state of the application's track service (ids, intervals, whether tracking and
// gathering are on) and answers each call on the main thread with the SDK's status codes. Tests
// read that state through getTrackState().
package com.amap.api.track;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapTrackClient {

    private static final int START_TRACK_SUCEE = 2005;
    private static final int START_TRACK_ALREADY_STARTED = 2007;
    private static final int START_GATHER_TRACK_NOT_STARTED = 2008;
    private static final int START_GATHER_ALREADY_STARTED = 2009;
    private static final int START_GATHER_SUCEE = 2010;
    private static final int STOP_TRACK_SUCCE = 2014;

    private static TrackState sState;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final TrackState mState;

    /** The service belongs to the application: a new application (a new process) finds it stopped. */
    public AMapTrackClient(Context context) {
        Context app = context.getApplicationContext();
        synchronized (AMapTrackClient.class) {
            if (sState == null || sState.app != app) {
                sState = new TrackState(app);
            }
            mState = sState;
        }
    }

    /** The track service of the application whose client was made last (null before any client). */
    public static synchronized TrackState getTrackState() {
        return sState;
    }

    public void setInterval(int gatherInterval, int packInterval) {
        mState.gatherInterval = gatherInterval;
        mState.packInterval = packInterval;
    }

    public void setLocationMode(int locationMode) {
        mState.locationMode = locationMode;
    }

    public void setTrackId(long trackId) {
        mState.trackId = trackId;
    }

    public void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        if (mState.tracking) {
            answer(listener, true, START_TRACK_ALREADY_STARTED, "定位采集服务已经启动");
            return;
        }
        mState.serviceId = param.getServiceId();
        mState.terminalId = param.getTerminalId();
        mState.trackId = param.getTrackId();
        mState.notification = param.getNotification();
        mState.tracking = true;
        answer(listener, true, START_TRACK_SUCEE, "定位采集服务启动成功");
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        mState.tracking = false;
        mState.gathering = false;
        mState.notification = null;
        answer(listener, false, STOP_TRACK_SUCCE, "定位采集服务停止成功");
    }

    public void startGather(OnTrackLifecycleListener listener) {
        if (!mState.tracking) {
            answerGather(listener, START_GATHER_TRACK_NOT_STARTED, "定位采集服务未启动");
        } else if (mState.gathering) {
            answerGather(listener, START_GATHER_ALREADY_STARTED, "定位采集已经开启");
        } else {
            mState.gathering = true;
            answerGather(listener, START_GATHER_SUCEE, "定位采集开启成功");
        }
    }

    private void answer(final OnTrackLifecycleListener listener, final boolean start, final int status,
                        final String msg) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (start) {
                    listener.onStartTrackCallback(status, msg);
                } else {
                    listener.onStopTrackCallback(status, msg);
                }
            }
        });
    }

    private void answerGather(final OnTrackLifecycleListener listener, final int status, final String msg) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onStartGatherCallback(status, msg);
            }
        });
    }

    /** What the application's track service was given and whether it is tracking and gathering. */
    public static class TrackState {
        private final Context app;
        private long serviceId;
        private long terminalId;
        private long trackId;
        private int gatherInterval;
        private int packInterval;
        private int locationMode;
        private boolean tracking;
        private boolean gathering;
        private Notification notification;

        TrackState(Context app) {
            this.app = app;
        }

        public long getServiceId() {
            return serviceId;
        }

        public long getTerminalId() {
            return terminalId;
        }

        public long getTrackId() {
            return trackId;
        }

        public int getGatherInterval() {
            return gatherInterval;
        }

        public int getPackInterval() {
            return packInterval;
        }

        public int getLocationMode() {
            return locationMode;
        }

        public boolean isTracking() {
            return tracking;
        }

        public boolean isGathering() {
            return gathering;
        }

        public Notification getNotification() {
            return notification;
        }
    }
}
