package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * The specialty detail of SpecialtyDetailsActivity's VSpecialtyDetails, which no sign reaches
 * (MyPresenter parses btj/speciality/detail/{id} into SpecialtyDetailBean1).
 */
public class SpecialtyDetailBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<String> imageList;

        public List<String> getImageList() { return imageList; }
    }
}
