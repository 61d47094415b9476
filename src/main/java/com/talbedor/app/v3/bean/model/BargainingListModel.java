/*
 * Wraps a page's header picture and rule text around a nested list of bargain records. Each record
 * reuses every field of BargainingRecordListModelV3.RecordsBean and adds a state text and a list
 * of picture strings. Data moves only through getters and setters, and nothing is computed or
 * checked, so any field left unset stays null.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class BargainingListModel {

    private String homePic;
    private String rule;
    private BargainProductDtoBean bargainProductDto;

    public String getHomePic() {
        return homePic;
    }

    public void setHomePic(String homePic) {
        this.homePic = homePic;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public BargainProductDtoBean getBargainProductDto() {
        return bargainProductDto;
    }

    public void setBargainProductDto(BargainProductDtoBean bargainProductDto) {
        this.bargainProductDto = bargainProductDto;
    }

    public static class BargainProductDtoBean {

        /**
         * Inside BargainProductDtoBean the simple name RecordsBean means the nested subclass, not
         * the BargainingRecordListModelV3 type, so this list holds the extended records.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /** A bargain record as the record list has it, with its state's text and helpers' pictures. */
        public static class RecordsBean extends BargainingRecordListModelV3.RecordsBean {

            private String stateText;
            private List<String> userPics;

            public String getStateText() {
                return stateText;
            }

            public void setStateText(String stateText) {
                this.stateText = stateText;
            }

            public List<String> getUserPics() {
                return userPics;
            }

            public void setUserPics(List<String> userPics) {
                this.userPics = userPics;
            }
        }
    }
}
