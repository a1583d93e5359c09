package com.calmevio.baiteji.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province in the region picker's first column, with its cities (each with its districts).
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<AddressSelectBean.DataBean.RegionTreeVOChildListBean> cityList;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<AddressSelectBean.DataBean.RegionTreeVOChildListBean> getCityList() { return cityList; }
    public void setCityList(List<AddressSelectBean.DataBean.RegionTreeVOChildListBean> cityList) { this.cityList = cityList; }

    @Override
    public String getPickerViewText() { return name; }
}
