// Stand-in for the HMS ML remote ICR module's IcrDetectorParcel (the result of a detection).
package com.huawei.hms.ml.common.card.icr;

public class IcrDetectorParcel {
}
