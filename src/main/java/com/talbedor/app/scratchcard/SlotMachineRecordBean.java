package com.talbedor.app.scratchcard;

import java.util.List;

/**
 * Gson maps the response data field to this. userDrawRecord may be null or empty when there are no
 * draws.
 */
public class SlotMachineRecordBean {

    public List<UserDrawRecordBean> userDrawRecord;


    public class UserDrawRecordBean {

        public String drawtime;
        public String name;
        public int id;
        public int state;

    }

}
