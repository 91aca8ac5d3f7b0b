package com.lanvelia.basic;

/**
 * The presenter half of an SDK screen contract.
 */
public interface AppBasicPresenter {
}
