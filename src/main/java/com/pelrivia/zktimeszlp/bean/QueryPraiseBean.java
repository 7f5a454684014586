/*
 * Mutable holder for the ad, fronttimes, rate and ver values, all kept exactly as given with no
 * parsing or checks; because ver is a boxed Integer, getVer returns null until it is set.
 */
package com.pelrivia.zktimeszlp.bean;

public class QueryPraiseBean {
    private String ad;
    private String fronttimes;
    private String rate;
    private Integer ver;

    public String getAd() {
        return ad;
    }

    public String getFronttimes() {
        return fronttimes;
    }

    public String getRate() {
        return rate;
    }

    public Integer getVer() {
        return ver;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setFronttimes(String fronttimes) {
        this.fronttimes = fronttimes;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setVer(Integer ver) {
        this.ver = ver;
    }
}
