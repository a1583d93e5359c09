/*
 * Holds the area reply: a code and a list of areas. Each top-level area carries its id, name,
 * code, parent id, level and a child tree. The tree nests through RegionTreeVOChildListBean, which
 * refers to its own type, so its depth follows the data.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/common/addressSelect/ (the child areas of an area) and btj/common/getRegionTee/
 * (the whole province, city, district tree), sign AddressSelect. province and urban are the
 * client's own selection flags.
 */
public class AddressSelectBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    /**
     * The setters let the client change an area after it is read, for example to set the province
     * and urban flags on entries in a list.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String code;
        private String parentId;
        private String level;
        private boolean province;
        private boolean urban;
        /**
         * Children of this area. The nested type carries only id, name and further children, so
         * code, parentId and level exist only on top-level entries.
         */
        private List<RegionTreeVOChildListBean> regionTreeVOChildList;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getParentId() { return parentId; }
        public void setParentId(String parentId) { this.parentId = parentId; }
        public String getLevel() { return level; }
        public void setLevel(String level) { this.level = level; }
        public boolean getProvince() { return province; }
        public void setProvince(boolean province) { this.province = province; }
        public boolean getUrban() { return urban; }
        public void setUrban(boolean urban) { this.urban = urban; }
        public List<RegionTreeVOChildListBean> getRegionTreeVOChildList() { return regionTreeVOChildList; }

        public static class RegionTreeVOChildListBean {
            private String id;
            private String name;
            /**
             * The type refers to itself, so a walk over the tree should stop on a null or empty
             * child list.
             */
            private List<RegionTreeVOChildListBean> regionTreeVOChildList;

            public String getId() { return id; }
            public String getName() { return name; }
            public List<RegionTreeVOChildListBean> getRegionTreeVOChildList() { return regionTreeVOChildList; }
        }
    }
}
