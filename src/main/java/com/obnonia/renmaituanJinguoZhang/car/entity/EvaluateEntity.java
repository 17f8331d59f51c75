/*
 * Holds a list of evaluation labels, each with an int grade, a chooise flag, and a code and text.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;

public class EvaluateEntity {

    /**
     * Null until set, which is not the same as an empty list.
     */
    private List<EvaluationLablesBean> evaluationLables;

    public List<EvaluationLablesBean> getEvaluationLables() {
        return evaluationLables;
    }

    public void setEvaluationLables(List<EvaluationLablesBean> evaluationLables) {
        this.evaluationLables = evaluationLables;
    }

    public static class EvaluationLablesBean {

        /**
         * grade reads 0 when unset, so 0 can't be told apart from a missing grade.
         */
        private int grade;
        /**
         * Defaults to false and is mutable, so a label's chosen state can be flipped in place
         * through setChooise.
         */
        private boolean chooise;
        private String lableCode;
        private String lableContent;

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public boolean isChooise() {
            return chooise;
        }

        public void setChooise(boolean chooise) {
            this.chooise = chooise;
        }

        public String getLableCode() {
            return lableCode;
        }

        public void setLableCode(String lableCode) {
            this.lableCode = lableCode;
        }

        public String getLableContent() {
            return lableContent;
        }

        public void setLableContent(String lableContent) {
            this.lableContent = lableContent;
        }
    }
}
