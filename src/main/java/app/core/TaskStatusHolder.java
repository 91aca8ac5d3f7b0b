/*
 * Process-wide holder of two task flags, finished and received, reached through
 * Companion.getInstance(). The instance comes from a Kotlin lazy in SYNCHRONIZED mode with
 * ObjectFactory.INSTANCE as its initializer. The first call therefore builds the object under a
 * lock, and later calls return that same object. Both flags start false.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 任务状态单例
 */
public final class TaskStatusHolder {
    public static final CompanionObject Companion = new CompanionObject(null);
    public boolean finished;
    public boolean received;

    public final boolean getFinished() {
        return this.finished;
    }

    public final boolean getReceived() {
        return this.received;
    }

    public final void setReceived(boolean received) {
        this.received = received;
    }

    public static final class CompanionObject {
        /**
         * Kotlin property metadata for the delegated mInstance property, built once in the static
         * block below.
         */
        public static final /* synthetic */ KProperty[] delegates;

        static {
            KProperty[] kPropertyArr = new KProperty[1];
            PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CompanionObject.class), "mInstance", "getMInstance()Lcom/lanvelia/manager/TaskStatusManager;");
            Reflection.property1(propertyReference1Impl);
            kPropertyArr[0] = propertyReference1Impl;
            delegates = kPropertyArr;
        }

        public CompanionObject() {
        }

        public /* synthetic */ CompanionObject(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TaskStatusHolder getInstance() {
            // The cast assumes ObjectFactory.INSTANCE yields a TaskStatusHolder; the lazy runs
            // that initializer at most once.
            return (TaskStatusHolder) TaskStatusHolder.access$getLazyInstance$cp().getValue();
        }

        public final TaskStatusHolder getLazyInstance() {
            // Alias that simply returns getInstance().
            return getInstance();
        }
    }

    public TaskStatusHolder() {
    }

    /**
     * The marker argument is ignored; this only delegates to the plain constructor.
     */
    public /* synthetic */ TaskStatusHolder(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Static fields initialize in textual order, so this is set after Companion; that order is
     * harmless because Companion's construction never reads it.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ObjectFactory.INSTANCE);

    public static final Lazy access$getLazyInstance$cp() {
        return lazyInstance;
    }
}
