/*
 * Holds a name, a logistic code and an ordered list of trace entries, each pairing an
 * acceptStation text with an acceptTime text.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ExpressInfoModelV3 {

    private String name;
    private String logisticCode;
    /**
     * The list is stored as given and keeps the order it was set in; the getter returns that same
     * list, null if none was set.
     */
    private List<TracesBean> traces;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    public static class TracesBean {

        private String acceptStation;
        /**
         * A string, so sorting traces by time needs parsing.
         */
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }
    }
}
