package app.core;

/** One ad request answered through AdListener2. */
public class AdRequest3 {
}
