package com.huawei.hms.mlplugin.card.icr.cn;

import com.huawei.hms.mlsdk.card.MLCardAnalyzerFactory;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzer;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzerSetting;

/**
 * Hands out the ID card capture with a given configuration.
 */
public class MLCnIcrCaptureFactory {
    private static final MLCnIcrCaptureFactory INSTANCE = new MLCnIcrCaptureFactory();

    public static MLCnIcrCaptureFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the configuration in the capture singleton, which then uses it for the next capture.
     *
     * @param config ID card recognition configuration
     * @return the capture singleton
     */
    public MLCnIcrCapture getIcrCapture(MLCnIcrCaptureConfig config) {
        MLCnIcrCapture capture = MLCnIcrCapture.getInstance();
        capture.setIcrCaptureConfig(config);
        return capture;
    }

    /**
     * An analyzer for the side the capture is configured for.
     */
    static MLIcrAnalyzer getDetector() {
        String sideType = MLCnIcrCapture.getInstance().isFront() ? "FRONT" : "BACK";
        MLIcrAnalyzerSetting setting = new MLIcrAnalyzerSetting.Factory().setSideType(sideType).create();
        return MLCardAnalyzerFactory.getInstance().getIcrAnalyzer(setting);
    }
}
