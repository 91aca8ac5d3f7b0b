package com.lanvelia.basic;

import com.lanvelia.global.basic.BasicView;

/**
 * The view half of an SDK screen contract: it is handed its presenter.
 */
public interface AppBasicView<P> extends BasicView<P> {
}
