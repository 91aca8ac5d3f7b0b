/*
 * Exposes StrategyHelper's INSTANCE_HOLDER as the static field Companion, so every caller reaches
 * the same shared strategy instance.
 */
package app.core;

/**
 * The ad strategies by id (StrategyHelper) under the name the task code uses:
 * AdStrategyManager.Companion.getInstance() is StrategyHelper's shared instance.
 */
public final class AdStrategyManager {
    public static final StrategyHelper.Instance Companion = StrategyHelper.INSTANCE_HOLDER;
}
