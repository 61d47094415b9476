package com.talbedor.app.scratchcard;

public class WinRecordBean {

    private String prizeName;
    private String create_time;

    public String getPrizeName() {
        return prizeName;
    }

    public String getCreate_time() {
        return create_time;
    }
}
