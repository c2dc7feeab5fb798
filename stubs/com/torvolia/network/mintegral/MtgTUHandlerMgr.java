/* Stand-in for the ad mediation SDK's Mintegral handler cache (closed): one handler of each kind per unit id, the adapters listening to them, and the listener each handler reports to. */
package com.torvolia.network.mintegral;

import android.content.Context;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.RewardVideoListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MtgTUHandlerMgr {
    private static final MtgTUHandlerMgr instance = new MtgTUHandlerMgr();
    private final Map<String, MBRewardVideoHandler> rewardVideoHandlers = new ConcurrentHashMap<>();
    private final Map<String, MBBidRewardVideoHandler> bidRewardVideoHandlers = new ConcurrentHashMap<>();
    private final Map<String, Object> adapters = new ConcurrentHashMap<>();
    private final Map<String, Object> completedHandlers = new ConcurrentHashMap<>();

    public static class InitParams {
        public Context context;
        public String placementId;
        public String unitId;
    }

    public static MtgTUHandlerMgr getInstance() {
        return instance;
    }

    public MBRewardVideoHandler getMBRewardVideoHandler(InitParams params) {
        return rewardVideoHandlers.computeIfAbsent(params.unitId, unitId -> new MBRewardVideoHandler(params.placementId, unitId));
    }

    public MBBidRewardVideoHandler getMBBidRewardVideoHandler(InitParams params) {
        return bidRewardVideoHandlers.computeIfAbsent(params.unitId, unitId -> new MBBidRewardVideoHandler(params.placementId, unitId));
    }

    public void removeMBRewardVideoHandler(String unitId) {
        rewardVideoHandlers.remove(unitId);
    }

    public void removeMBBidRewardVideoHandler(String unitId) {
        bidRewardVideoHandlers.remove(unitId);
    }

    public void setRewardVideoListener(String unitId, RewardVideoListener listener, Object handler) {
        adapters.put(unitId, listener);
        if (handler instanceof MBRewardVideoHandler) ((MBRewardVideoHandler) handler).setRewardVideoListener(listener);
        if (handler instanceof MBBidRewardVideoHandler) ((MBBidRewardVideoHandler) handler).setRewardVideoListener(listener);
    }

    public void removeAdapter(String unitId, Object adapter) {
        adapters.remove(unitId, adapter);
    }

    public void setCompletedListener(String unitId, Object handler) {
        completedHandlers.put(unitId, handler);
    }
}
