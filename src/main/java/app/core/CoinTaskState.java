/*
 * Mutable holder for one coin-task flow: an atomic running flag for compare-and-set across
 * threads, plain status flags, and the ad entities mapped to their coin tasks.
 */
package app.core;

import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoinTaskState {
    public AtomicBoolean running = new AtomicBoolean(false);
    public boolean isReady;
    public boolean isFinished;
    public boolean isShown;
    public List<StyleAdEntity> adEntities;
    public Map<StyleAdEntity, CoinTask> taskMap;

    /**
     * Only extras starts non-null; adEntities and taskMap stay null until something assigns them.
     */
    public Map<String,String> extras = new HashMap<>();
    public CoinTaskState()
    {

    }
}
