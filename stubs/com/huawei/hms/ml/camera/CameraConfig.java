// Stand-in for the HMS ML camera module's CameraConfig: the preview settings that CameraManager uses.
package com.huawei.hms.ml.camera;

import android.graphics.Point;

public class CameraConfig {
    int orientation;
    Point expectSize;
    boolean recordingHint;

    public static class Factory {
        private final CameraConfig config = new CameraConfig();

        /** Degrees the preview is turned on screen: 0 in landscape, 90 in portrait. */
        public Factory setCameraOrientation(int degrees) {
            config.orientation = degrees;
            return this;
        }

        /** The preview size wanted; the camera's nearest supported size is used. */
        public Factory setCameraExpectSize(Point size) {
            config.expectSize = size;
            return this;
        }

        public Factory setRecordingHint(boolean hint) {
            config.recordingHint = hint;
            return this;
        }

        public CameraConfig create() {
            return config;
        }
    }
}
