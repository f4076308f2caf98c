package com.solbenor.shoppingguide.data.api;

/**
 * The API's answer: status 0 is success, else msg says why. Paged answers fill page, size and
 * total, as the coupon-times answer does.
 */
public class ApiResponse<T> {
    /**
     * Field names match the JSON keys, because Gson maps them by name; renaming one drops that
     * value.
     */
    private int status;
    private String msg;
    private int page;
    private int size;
    private int total;
    private long server_time;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }
}
