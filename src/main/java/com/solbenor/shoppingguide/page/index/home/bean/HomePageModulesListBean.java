/*
 * Groups one home-page module's name and type strings with its list of HomePageModulesDataBean
 * items and its HomePageModulesInfoBean settings. All four fields start as null. The setters store
 * references as given, so later changes to the list passed to setModule_data show up in
 * getModule_data.
 */
package com.solbenor.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {

    /**
     * 模块名称
     */
    private String module_name;
    /**
     * 模块样式
     */
    private String module_type;
    /**
     * 模块商品（明细）数据
     */
    private List<HomePageModulesDataBean> module_data;
    /**
     * 模块信息
     */
    private HomePageModulesInfoBean module_info;


    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

}
