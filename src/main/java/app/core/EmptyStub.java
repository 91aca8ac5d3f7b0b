package app.core;

/**
 * 空类，不包含任何方法或字段。
 */
public class EmptyStub {

}
