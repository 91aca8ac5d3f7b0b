package app.core;

/**
 * The slot names under the name the home, invite and splash code use (same constants as AdSlot).
 */
public class AdSlot2 extends AdSlot {
}
