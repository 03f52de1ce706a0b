/*
 * Carries the work type chosen for a posting as public fields that a JSON mapper fills directly,
 * and each nested PropertiesBean holds one tag group's selected ids and free-text note.
 */
package com.torlanex.workimpl.bean.publishrecruit;

import java.io.Serializable;
import java.util.List;

/**
 * 招工所选工种的属性：work_type_id 为二级工种，tag_ids 为所选三级工种，properties 为各标签组的选择。
 * 以 JSON 存于 work_info.work_type_properties。
 */
public class WorkTypeProperties implements Serializable {
    public int work_type_id;
    public List<Integer> tag_ids;
    public List<PropertiesBean> properties;

    /** 一个标签组：type_id 为标签类型（14 为技能证书），property_ids 为选中项，note 为自定义内容 */
    public static class PropertiesBean implements Serializable {
        public int type_id;
        public List<Integer> property_ids;
        public String note;
    }
}
