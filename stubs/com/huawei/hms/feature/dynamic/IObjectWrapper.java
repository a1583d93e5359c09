// Stand-in for HMS com.huawei.hms.feature.dynamic.IObjectWrapper: an object passed to a dynamic module.
package com.huawei.hms.feature.dynamic;

public interface IObjectWrapper {
}
