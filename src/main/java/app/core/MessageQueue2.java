/*
 * Unbounded FIFO of events guarded by the queue's own monitor. enqueue adds an event, starts a
 * single QueueWorker thread on the first call, and wakes a thread waiting on the queue. The
 * consumer that handles events comes from the Builder.
 */
package app.core;

import java.util.LinkedList;
import java.util.Queue;

public final class MessageQueue2<E> {

    public int capacity;

    public final Queue<E> queue;

    public boolean running;

    /**
     * 消费事件
     */
    public final EventConsumer<E> consumer;

    /**
     * 线程
     */
    public Thread worker;

    /**
     * Extra constructor whose byte argument is ignored; it delegates to the builder constructor.
     */
    public MessageQueue2(Builder builder, byte unused) {
        this(builder);
    }

    public MessageQueue2(MessageQueue2.Builder<E> builder) {
        this.capacity = 17000;
        this.running = true;
        this.worker = null;
        queue = new LinkedList<E>();
        this.consumer = builder.consumer;
    }

    /**
     * 添加事件
     *
     * @param event
     */
    public final void enqueue(E event) {
        // Null events are dropped without effect.
        if (event == null) {
            return;
        }

        synchronized (queue) {
            queue.offer(event);
            // 事件来了，就直接启动线程
            if (worker == null) {
                // worker is checked and set inside the lock, so concurrent enqueues start at most
                // one thread.
                worker = new QueueWorker(this);
                worker.start();
            }
            // notify wakes one thread waiting on the queue monitor, such as a worker blocked until
            // an event arrives.
            queue.notify();
        }
    }

    static final class Builder<E> {

        public EventConsumer<E> consumer = null;

        public Builder() {
        }
    }

    /**
     * 事件消费者
     */
    public interface EventConsumer<E> {

        /**
         * 处理事件
         *
         * @param event
         */
        void accept(E event);
    }
}
