/*
 * Holds an income total, an expenditure total and a list of records, each with a type name,
 * symbol, icon, money and create date, all as strings.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.util.List;

public class MyBillBean {

    /**
     * Both totals are strings, and nothing here checks that they match the records in
     * assetRecords.
     */
    private String income;
    private String expenditure;
    /**
     * Null until set, and the setter keeps the given list reference.
     */
    private List<AssetRecordsBean> assetRecords;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public List<AssetRecordsBean> getAssetRecords() {
        return assetRecords;
    }

    public void setAssetRecords(List<AssetRecordsBean> assetRecords) {
        this.assetRecords = assetRecords;
    }

    public static class AssetRecordsBean {

        private String typeName;
        private String typeSymbol;
        /**
         * A String, so totalling records means parsing each value first; for example, "12.50" and
         * "7.50" give 20.0.
         */
        private String money;
        private String typeIcon;
        /**
         * A date string, and nothing here orders the records by it.
         */
        private String createDate;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeSymbol() {
            return typeSymbol;
        }

        public void setTypeSymbol(String typeSymbol) {
            this.typeSymbol = typeSymbol;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTypeIcon() {
            return typeIcon;
        }

        public void setTypeIcon(String typeIcon) {
            this.typeIcon = typeIcon;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
