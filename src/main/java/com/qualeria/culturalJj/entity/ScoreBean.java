/*
 * Gson target for a list of integral entries, each with its change, its integralFrom value and its
 * time, all as text.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class ScoreBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A signed JSON number such as -5 is read as the text "-5".
         */
        private String integralChange;
        private String integralFrom;
        private String integralTime;

        public String getIntegralChange() {
            return integralChange;
        }

        public String getIntegralFrom() {
            return integralFrom;
        }

        public String getIntegralTime() {
            return integralTime;
        }
    }
}
