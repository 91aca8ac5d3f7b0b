package app.core;

/** Owner of a LooperThread. */
public class LooperHolder {
}
