/*
 * Holds a paged response made of status, page, size and total ints, a cac_id string, a long
 * server_time and a DataBean payload. DataBean wraps a list of TotalSavingBean entries, and each
 * entry pairs a long time with a long coupon_num. Every field starts at Java's default of 0 or
 * null, so calling getData().getTotal_saving() throws a NullPointerException until setData has
 * stored a DataBean.
 */
package com.solbenor.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private int status;
    private int page;
    private int size;
    private int total;
    private String cac_id;
    private long server_time;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public String getCac_id() {
        return cac_id;
    }

    public long getServer_time() {
        return server_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is a static nested class, so it can be created without an outer ResponseGetCouponTimes
     * instance. total_saving stays null until it is set, and an empty list is kept as is.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            /**
             * Both values are longs and are returned exactly as set, with no conversion or range
             * check.
             */
            private long time;
            private long coupon_num;

            public long getTime() {
                return time;
            }

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }
        }
    }
}
