package com.huawei.hms.mlplugin.card.icr.cn;

/**
 * Configuration of an ID card capture: the side to scan and the page orientation.
 */
public class MLCnIcrCaptureConfig {
    /**
     * Page orientation read by CaptureActivity: 1 landscape, 2 portrait.
     */
    private static final int ORIENTATION_LANDSCAPE = 1;

    private boolean front = true;

    private MLCnIcrCaptureConfig() {
    }

    /**
     * @return true to scan the front (portrait side), false for the back
     */
    public boolean isFront() {
        return front;
    }

    public int getOrientation() {
        return ORIENTATION_LANDSCAPE;
    }

    /**
     * Builds a configuration; by default the front is scanned.
     */
    public static class Factory {
        private final MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig();

        public Factory setFront(boolean front) {
            config.front = front;
            return this;
        }

        public MLCnIcrCaptureConfig create() {
            return config;
        }
    }
}
