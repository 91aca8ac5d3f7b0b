/*
 * Contract for a view that receives its presenter of type P.
 */
package com.lanvelia.global.basic;

/**
 * A screen of a contract: it is handed its presenter when the presenter is built.
 */
public interface BasicView<P> {
    void setPresenter(P presenter);
}
