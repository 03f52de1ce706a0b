package com.jz.common.keel.model.dto.setupconfig;

import java.io.Serializable;

/**
 * 网商银行配置
 */
public class MyBankConfigBean implements Serializable {
    private MyBankConfigBean mybank;
    private MyBankActivityConfigBean my_bank_activity;
    private int my_bank_pay_switch;

    public MyBankConfigBean getMybank() {
        return mybank;
    }

    public MyBankActivityConfigBean getMy_bank_activity() {
        return my_bank_activity;
    }

    public int getMy_bank_pay_switch() {
        return my_bank_pay_switch;
    }
}
