// Stand-in for HMS com.huawei.hms.common.Preconditions.
package com.huawei.hms.common;

public final class Preconditions {
    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
