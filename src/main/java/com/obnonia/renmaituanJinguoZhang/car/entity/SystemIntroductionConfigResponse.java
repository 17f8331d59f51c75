/*
 * Holds one named configuration entry from a reply: its name, its content and analysisType, a
 * string stored beside content; all three are plain Strings with no parsing or checks here.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class SystemIntroductionConfigResponse {

    private String analysisType;
    private String content;
    private String name;

    public String getAnalysisType() {
        return analysisType;
    }

    public void setAnalysisType(String analysisType) {
        this.analysisType = analysisType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
