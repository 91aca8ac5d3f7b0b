package app.core;

/** Owner of a TextScaleUpdateListener. */
public class TextScaleOwner {
}
