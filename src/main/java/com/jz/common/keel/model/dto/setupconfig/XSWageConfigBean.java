/*
 * Serializable holder of two integer switches, one for foremen and one for workers, read through
 * plain getters.
 */
package com.jz.common.keel.model.dto.setupconfig;

import java.io.Serializable;

/**
 * 工资代发配置
 */
public class XSWageConfigBean implements Serializable {
    public int foremanSwitch;
    public int workerSwitch;

    public int getForemanSwitch() {
        return foremanSwitch;
    }

    public int getWorkerSwitch() {
        return workerSwitch;
    }
}
