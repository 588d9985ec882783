/*
 * Stand-in for Agora's io.agora.rtc.RtcEngine, the live voice engine (a device and Agora's
 * servers, neither of which exists here). It keeps one engine per process and the channel state
 * the app drives: create() needs an app id, joinChannel reports onJoinChannelSuccess on the main
 * thread, joining again while in the channel (after a role change) succeeds, leaveChannel and
 * destroy end the channel. Role, volumes, voice changer, reverb, ear monitor and the
 * accompaniment mix are kept as set. No sound is captured or played.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.Random;

public class RtcEngine {
    private static final int ERR_OK = 0;
    private static final int ERR_FAILED = -1;
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_INITIALIZED = -7;

    private static RtcEngine sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final String mAppId;
    private volatile IRtcEngineEventHandler mHandler;
    private boolean mDestroyed;

    private String mLogFile;
    private String mRecordingFile;
    private int mChannelProfile;
    private int mAudioProfile;
    private int mAudioScenario;
    private int mClientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean mSoundPositionIndication;
    private boolean mLocalAudioMuted;
    private boolean mSpeakerphone;
    private boolean mInEarMonitoring;
    private int mInEarMonitoringVolume = 100;
    private int mPlaybackVolume = 100;
    private int mRecordingVolume = 100;
    private int mMixingVolume = 100;
    private int mVoiceChanger;
    private int mReverbPreset;
    private String mMixingFile;
    private int mMixingCycle;

    private String mChannel;
    private int mUid;
    private long mJoinedAt;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        mAppId = appId;
        mHandler = handler;
    }

    /**
     * Returns the process's engine, creating it when there is none. An empty app id is refused
     * with an exception, as the app's caller expects.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null) {
            throw new Exception("RtcEngine.create: context is null");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new Exception("RtcEngine.create: invalid app id");
        }
        if (sInstance == null || !appId.equals(sInstance.mAppId)) {
            if (sInstance != null) {
                sInstance.release();
            }
            sInstance = new RtcEngine(appId, handler);
        } else {
            sInstance.mHandler = handler;
        }
        return sInstance;
    }

    /**
     * Leaves the channel without further callbacks and releases the engine; methods on the old
     * instance fail afterwards.
     */
    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.release();
            sInstance = null;
        }
    }

    private synchronized void release() {
        mChannel = null;
        mMixingFile = null;
        mDestroyed = true;
        mHandler = null;
    }

    public synchronized int setLogFile(String filePath) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (TextUtils.isEmpty(filePath)) return ERR_INVALID_ARGUMENT;
        mLogFile = filePath;
        return ERR_OK;
    }

    public synchronized int setChannelProfile(int profile) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (profile < 0) return ERR_INVALID_ARGUMENT;
        mChannelProfile = profile;
        return ERR_OK;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (profile < 0 || scenario < 0) return ERR_INVALID_ARGUMENT;
        mAudioProfile = profile;
        mAudioScenario = scenario;
        return ERR_OK;
    }

    /**
     * Broadcaster (1) publishes the microphone, audience (2) only listens. A change while in the
     * channel is reported through onClientRoleChanged.
     */
    public synchronized int setClientRole(int role) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        final int oldRole = mClientRole;
        mClientRole = role;
        if (mChannel != null && oldRole != role) {
            final IRtcEngineEventHandler handler = mHandler;
            post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) handler.onClientRoleChanged(oldRole, role);
                }
            });
        }
        return ERR_OK;
    }

    /**
     * Joins the named channel; uid 0 lets the engine pick one. Joining the channel it is already
     * in succeeds without a new callback (the role set before it applies); another channel is
     * left first.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (TextUtils.isEmpty(channelName)) return ERR_INVALID_ARGUMENT;
        if (channelName.equals(mChannel)) {
            return ERR_OK;
        }
        if (mChannel != null) {
            leaveChannel();
        }
        final long start = SystemClock.elapsedRealtime();
        final String channel = channelName;
        final int joinedUid = uid != 0 ? uid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        mChannel = channel;
        mUid = joinedUid;
        mJoinedAt = start;
        final IRtcEngineEventHandler handler = mHandler;
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onJoinChannelSuccess(channel, joinedUid, (int) (SystemClock.elapsedRealtime() - start));
                }
            }
        });
        return ERR_OK;
    }

    /**
     * Leaves the channel and stops the accompaniment; onLeaveChannel reports the time spent.
     */
    public synchronized int leaveChannel() {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (mChannel == null) return ERR_OK;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        mChannel = null;
        mMixingFile = null;
        final IRtcEngineEventHandler handler = mHandler;
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) handler.onLeaveChannel(stats);
            }
        });
        return ERR_OK;
    }

    public synchronized int startAudioRecording(String filePath, int quality) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (TextUtils.isEmpty(filePath) || quality < 0) return ERR_INVALID_ARGUMENT;
        mRecordingFile = filePath;
        return ERR_OK;
    }

    public synchronized int enableSoundPositionIndication(boolean enabled) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        mSoundPositionIndication = enabled;
        return ERR_OK;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        mLocalAudioMuted = muted;
        return ERR_OK;
    }

    public synchronized int setEnableSpeakerphone(boolean enabled) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        mSpeakerphone = enabled;
        return ERR_OK;
    }

    public synchronized int enableInEarMonitoring(boolean enabled) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        mInEarMonitoring = enabled;
        return ERR_OK;
    }

    /** Ear-monitor volume, 0 to 100. */
    public synchronized int setInEarMonitoringVolume(int volume) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (volume < 0 || volume > 100) return ERR_INVALID_ARGUMENT;
        mInEarMonitoringVolume = volume;
        return ERR_OK;
    }

    /** Volume of what is heard from the channel, 0 to 400 (100 = original). */
    public synchronized int adjustPlaybackSignalVolume(int volume) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (volume < 0 || volume > 400) return ERR_INVALID_ARGUMENT;
        mPlaybackVolume = volume;
        return ERR_OK;
    }

    /** Volume of the microphone signal, 0 to 400 (100 = original). */
    public synchronized int adjustRecordingSignalVolume(int volume) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (volume < 0 || volume > 400) return ERR_INVALID_ARGUMENT;
        mRecordingVolume = volume;
        return ERR_OK;
    }

    /** Volume of the accompaniment mix, 0 to 100. */
    public synchronized int adjustAudioMixingVolume(int volume) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (volume < 0 || volume > 100) return ERR_INVALID_ARGUMENT;
        mMixingVolume = volume;
        return ERR_OK;
    }

    /**
     * Mixes a local audio file into the outgoing audio; cycle -1 repeats it until
     * stopAudioMixing. A missing file is refused.
     */
    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (cycle == 0 || cycle < -1) return ERR_INVALID_ARGUMENT;
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) return ERR_FAILED;
        mMixingFile = filePath;
        mMixingCycle = cycle;
        return ERR_OK;
    }

    public synchronized int stopAudioMixing() {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        mMixingFile = null;
        return ERR_OK;
    }

    /** Voice changer: 0 off, 1 to 6 the effects the room's sound panel offers. */
    public synchronized int setLocalVoiceChanger(int voiceChanger) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (voiceChanger < 0 || voiceChanger > 6) return ERR_INVALID_ARGUMENT;
        mVoiceChanger = voiceChanger;
        return ERR_OK;
    }

    /** Reverb preset: 0 off, 1 to 7 the presets the room's sound panel offers. */
    public synchronized int setLocalVoiceReverbPreset(int reverbPreset) {
        if (mDestroyed) return ERR_NOT_INITIALIZED;
        if (reverbPreset < 0 || reverbPreset > 7) return ERR_INVALID_ARGUMENT;
        mReverbPreset = reverbPreset;
        return ERR_OK;
    }

    private void post(Runnable r) {
        mMainHandler.post(r);
    }
}
