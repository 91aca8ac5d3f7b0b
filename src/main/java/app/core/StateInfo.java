package app.core;

/** The state a StateListener2 is told about when it starts or stops. */
public class StateInfo {
}
