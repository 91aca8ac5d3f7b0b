package app.core;

/** Listener kept by an AdRequest2. */
public interface AdRequestListener {
}
