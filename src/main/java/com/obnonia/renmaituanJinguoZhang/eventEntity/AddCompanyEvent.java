/*
 * Event carrying a company's name and code. The public fields can be filled by the two-argument
 * constructor, or by the no-argument constructor followed by the setters.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class AddCompanyEvent {

    public String companyName;
    public String companyCode;

    public AddCompanyEvent() {
    }

    public AddCompanyEvent(String companyName, String companyCode) {
        this.companyName = companyName;
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
