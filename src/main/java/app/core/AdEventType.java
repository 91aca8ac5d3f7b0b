/*
 * Ad event kinds; AdEventTask sends each one as its lowercase constant name.
 */
package app.core;

/**
 * Kinds of ad statistics events.
 */
public enum AdEventType {
    REQUEST, CLICK, SHOW, FILL, MEDIATE_LOADER, MEDIATE_FILL, MEDIATE_SHOW, ADAPTER_LOADER, REWARD_VIDEO
}
