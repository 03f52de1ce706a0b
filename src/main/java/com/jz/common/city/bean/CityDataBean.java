package com.jz.common.city.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 城市数据（省 / 市 / 区），list 为下一级；两个城市 code 相同即视为同一城市
 */
public class CityDataBean implements Serializable {
    /** 上级 code */
    public String parentCode;
    public String code = "";
    /** 简称 */
    public String name = "";
    /** 全称 */
    public String fullName;
    public String pinyin;
    public boolean isSelected;
    /** 是否热门城市 */
    public boolean isHot;
    /** 首字母 */
    public String letter;
    public List<CityDataBean> list;
    public String parentName;
    /** 不可选 */
    public boolean isDisabled;
    /** 已选且不可取消（如已在别处选定） */
    public boolean isSelectedAndDisabled;
    /** 选择具体地点时的经纬度与地点名 */
    public String longitude;
    public String latitude;
    public String poiName;

    public CityDataBean() {
    }

    public CityDataBean(String parentCode, String code, String name) {
        this.parentCode = parentCode;
        this.code = code == null ? "" : code;
        this.name = name == null ? "" : name;
    }

    public CityDataBean(String parentCode, String code, String name, String fullName, String pinyin,
                        boolean isSelected, boolean isHot, String letter, List<CityDataBean> list,
                        String parentName, boolean isDisabled) {
        this(parentCode, code, name);
        this.fullName = fullName;
        this.pinyin = pinyin;
        this.isSelected = isSelected;
        this.isHot = isHot;
        this.letter = letter;
        this.list = list;
        this.parentName = parentName;
        this.isDisabled = isDisabled;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getPoiName() {
        return poiName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CityDataBean)) return false;
        return Objects.equals(code, ((CityDataBean) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }
}
