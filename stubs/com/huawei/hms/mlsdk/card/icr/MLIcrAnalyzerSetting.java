// Stand-in for the HMS ML SDK's MLIcrAnalyzerSetting: the card side to read, "FRONT" or "BACK".
package com.huawei.hms.mlsdk.card.icr;

public class MLIcrAnalyzerSetting {
    private String sideType = "FRONT";

    public String getSideType() {
        return sideType;
    }

    public static class Factory {
        private final MLIcrAnalyzerSetting setting = new MLIcrAnalyzerSetting();

        public Factory setSideType(String sideType) {
            setting.sideType = sideType;
            return this;
        }

        public MLIcrAnalyzerSetting create() {
            return setting;
        }
    }
}
