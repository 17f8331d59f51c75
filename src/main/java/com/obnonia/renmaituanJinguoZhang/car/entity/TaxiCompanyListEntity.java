/*
 * Wraps a reply's list of taxi companies, each a TaxiCompanyInfosBean pairing a code with a name.
 * The outer list is null until set, so a caller must check it before iterating.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;

public class TaxiCompanyListEntity {

    private List<TaxiCompanyInfosBean> taxiCompanyInfos;

    public List<TaxiCompanyInfosBean> getTaxiCompanyInfos() {
        return taxiCompanyInfos;
    }

    public void setTaxiCompanyInfos(List<TaxiCompanyInfosBean> taxiCompanyInfos) {
        this.taxiCompanyInfos = taxiCompanyInfos;
    }

    /**
     * One company; code and name are independent Strings, with no check that either is set.
     */
    public static class TaxiCompanyInfosBean {

        private String companyCode;
        private String companyName;

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
