/*
 * Holds one response payload: a round label as text, an int start flag, an untyped banner list and
 * a list of DdqNewListBean entries, each read and replaced whole through plain accessors.
 */
package com.solbenor.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {

    private String current_round;
    private int is_started;
    /**
     * The element type is left open as List<?>, so callers must cast each banner item themselves.
     */
    private List<?> banner;
    private List<DdqNewListBean> list;

    public List<?> getBanner() {
        return banner;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

    public String getCurrent_round() {
        return current_round;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public int getIs_started() {
        return is_started;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }


}
