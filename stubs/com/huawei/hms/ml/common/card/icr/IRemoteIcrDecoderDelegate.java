// Stand-in for the HMS ML remote ICR module's decoder interface (IRemoteIcrDecoderDelegate).
package com.huawei.hms.ml.common.card.icr;

import android.os.Bundle;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

public interface IRemoteIcrDecoderDelegate extends IInterface {
    int initial(IObjectWrapper context, IcrDetectorOptionsParcel options);

    IcrDetectorParcel detect(Bundle options, IcrDetectorFrameParcel frame, IcrDetectorOptionsParcel detectorOptions);

    int destroy();
}
