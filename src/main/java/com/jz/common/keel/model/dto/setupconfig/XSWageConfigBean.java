package com.jz.common.keel.model.dto.setupconfig;

import java.io.Serializable;

/**
 * 工资代发配置
 */
public class XSWageConfigBean implements Serializable {
    private int foremanSwitch;
    private int workerSwitch;

    public int getForemanSwitch() {
        return foremanSwitch;
    }

    public int getWorkerSwitch() {
        return workerSwitch;
    }
}
