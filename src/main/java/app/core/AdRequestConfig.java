package app.core;

/** Configuration kept by an AdRequest2. */
public class AdRequestConfig {
}
