// Stand-in for the HMS ML remote ICR module's IcrDetectorOptionsParcel (options of a detection).
package com.huawei.hms.ml.common.card.icr;

public class IcrDetectorOptionsParcel {
}
