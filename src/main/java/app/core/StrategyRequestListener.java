package app.core;

/**
 * Strategy request callback of the home screen; the strategy is stored by StrategyHelper itself.
 */
public final class StrategyRequestListener implements StrategyHelper.StrategyCallback {
}
