// Stand-in for the xiang.yun scene SDK's high-eCPM pool config (JSON bean of the SDK's ad server).
package com.xiang.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    public boolean isEmpty() {
        return (poolConfigs == null || poolConfigs.isEmpty()) && (errorPoolConfigs == null || errorPoolConfigs.isEmpty());
    }

    public static class HighEcpmPositionConfigItem {
        private int adPositionType;
        private String adPoolId;
        private ArrayList<PositionConfigBean.PositionConfigItem> adConfig;
        private ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs;

        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public String getAdPoolId() { return adPoolId; }
        public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
        public ArrayList<PositionConfigBean.PositionConfigItem> getAdConfig() { return adConfig; }
        public void setAdConfig(ArrayList<PositionConfigBean.PositionConfigItem> adConfig) { this.adConfig = adConfig; }
        public ArrayList<PositionConfigBean.PositionConfigItem> getBidConfigs() { return bidConfigs; }
        public void setBidConfigs(ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
