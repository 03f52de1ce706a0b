/*
 * Holds one subscribable option, a work type or a city: its display name, code, optional work-type
 * id and a select flag. The option popup reads the flag into its check box and writes it back on
 * confirm.
 */
package com.torlanex.jlongg.new_base_ui.bean;

import java.io.Serializable;

/**
 * 订阅的工种或城市选项，默认选中
 */
public class SubscribeSelectBean implements Serializable {

    private String name;
    private String code;
    private Long workTypeId;
    /**
     * New options start out selected.
     */
    private boolean select = true;

    public SubscribeSelectBean(String name, String code) {
        this(name, code, null);
    }

    public SubscribeSelectBean(String name, String code, Long workTypeId) {
        this.name = name;
        this.code = code;
        this.workTypeId = workTypeId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Long getWorkTypeId() {
        return workTypeId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
