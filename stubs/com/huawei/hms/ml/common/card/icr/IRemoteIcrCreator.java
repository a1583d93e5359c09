// Stand-in for the HMS ML remote ICR module's creator interface (IRemoteIcrCreator). No remote
// module exists here, so a binder never yields a creator.
package com.huawei.hms.ml.common.card.icr;

import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteIcrCreator extends IInterface {
    IRemoteIcrDecoderDelegate newRemoteIcrDecoderDelegate();

    abstract class Stub {
        public static IRemoteIcrCreator asInterface(IBinder binder) {
            throw new IllegalStateException("no remote ICR module");
        }
    }
}
