/*
 * Holds a named, titled list of DataDTO entries, filled and read through plain setters and
 * getters. Each entry keeps its two prices as strings and turns them into int only when they are
 * read. A value that is set but is not a decimal integer therefore fails at the getter, not at the
 * setter.
 */
package com.pelrivia.zktimeszlp.bean;

import java.util.List;

public class HangBaoListBean {
    private List<DataDTO> Data;
    private String Name;
    private String Title;

    public List<DataDTO> getData() {
        return Data;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public void setData(List<DataDTO> Data) {
        this.Data = Data;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public static class DataDTO {
        private String Currentprice;
        private String Price;
        private String Title;
        private Integer Trend;

        /**
         * Integer.parseInt throws NumberFormatException when Currentprice is null, empty or not a
         * decimal int: "12" gives 12, but "12.5" throws. getPrice follows the same rule.
         */
        public int getCurrentprice() {
            return Integer.parseInt(Currentprice);
        }

        public int getPrice() {
            return Integer.parseInt(Price);
        }

        public String getTitle() {
            return Title;
        }

        public Integer getTrend() {
            return Trend;
        }

        public void setCurrentprice(String Currentprice) {
            this.Currentprice = Currentprice;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTrend(Integer Trend) {
            this.Trend = Trend;
        }
    }
}
