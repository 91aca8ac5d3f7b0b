/*
 * Stateless Runnable that records a page-ad-load timeout statistic each time it runs; the shared
 * INSTANCE avoids creating new copies.
 */
package app.core;

import com.lanvelia.stat.StatUtil;

public final class PageAdTimeoutTask implements Runnable {
    
    public static final PageAdTimeoutTask INSTANCE = new PageAdTimeoutTask();

    @Override
    public final void run() {
        // 记录5秒超时统计
        StatUtil.get().record("idiom_pageadload_timeout5s");
    }
}
