package com.huawei.hms.mlplugin.card.icr.cn;

import java.util.LinkedList;

/**
 * class is similar to the data structure of the queue and
 * limits the maximum size of the list
 *
 * @param <T> Template parameters
 */
public class BoundedList<T> extends LinkedList<T> {
    /**
     * Adding through add or offer to a full list drops the head first. For example, capacity 3
     * with [a,b,c] and add(d) gives [b,c,d].
     */
    private int capacity;

    /**
     * Construct the lists of a specified length
     *
     * @param size length of lists
     */
    public BoundedList(int size) {
        super();
        // Zero or negative sizes throw.
        if (size > 0) {
            this.capacity = size;
        } else {
            throw new IllegalArgumentException("size cannot be less than or equal to 0");
        }
    }

    /**
     * Judging fullness of list
     *
     * @return If true is returned, the list is full
     */
    public boolean isFull() {
        return this.size() >= capacity;
    }

    @Override
    public boolean add(T t) {
        if (isFull()) {
            remove();
        }
        return super.add(t);
    }

    @Override
    public boolean offer(T t) {
        if (isFull()) {
            remove();
        }
        return super.offer(t);
    }
}
