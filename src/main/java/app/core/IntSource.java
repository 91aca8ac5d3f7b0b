package app.core;

/** Source of the values a ConstantIntProvider stands for. */
public interface IntSource {
}
