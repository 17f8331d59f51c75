/*
 * Carries a driver's evaluation summary: two top-level int counters, a nested
 * EvaluationStatisticsBean with grade, average score, per-star counts, a ranking and further
 * integer tallies, plus an untyped weekly list. Unlike the driver detail class, neither this class
 * nor its nested bean implements Serializable, so it cannot go through Java serialization as is.
 * All members are plain fields with getters and setters; nothing is computed or checked.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;

/**
 * 车主评价统计实体类
 */
public class DriverEvaluationStatisticsEntity {

    /**
     * Both int counters default to 0 when never set, which reads the same as a real zero.
     */
    private int nextScore;
    private int evaluateCount;
    /**
     * Null until setEvaluationStatistics is called; the star counts and tallies are reachable only
     * through it.
     */
    private EvaluationStatisticsBean evaluationStatistics;
    /**
     * Wildcard element type: code reading through this reference gets each element only as Object
     * and can add nothing but null, so it must cast elements to the type the list really holds.
     */
    private List<?> scoreWeek;

    public int getNextScore() {
        return nextScore;
    }

    public void setNextScore(int nextScore) {
        this.nextScore = nextScore;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public EvaluationStatisticsBean getEvaluationStatistics() {
        return evaluationStatistics;
    }

    public void setEvaluationStatistics(EvaluationStatisticsBean evaluationStatistics) {
        this.evaluationStatistics = evaluationStatistics;
    }

    public List<?> getScoreWeek() {
        return scoreWeek;
    }

    public void setScoreWeek(List<?> scoreWeek) {
        this.scoreWeek = scoreWeek;
    }

    /**
     * Static nested, so instances are created without an outer DriverEvaluationStatisticsEntity.
     */
    public static class EvaluationStatisticsBean {

        /**
         * Numeric identifier held as int, defaulting to 0 when never set, while userId is kept as
         * a String.
         */
        private int id;
        private String userId;
        private double evaluateGrade;
        private double averageScore;
        /**
         * Five int counters named by star level, fiveStar down to oneStar (with towStar as the
         * two-star field). Nothing here ties their sum to evaluateCount or averageScore, so a
         * consumer dividing by their total must guard against a total of 0.
         */
        private int fiveStar;
        private int fourStar;
        private int threeStar;
        private int towStar;
        private int oneStar;
        /**
         * Held as a String, not a number, so ordering by it compares text: "10" sorts before "9".
         */
        private String ranking;
        /**
         * Nine further int tallies follow under short names kept as given. Each defaults to 0 and
         * is only stored and returned.
         */
        private int cnzj;
        private int hdtrlz;
        private int jspw;
        private int tdhfwb;
        private int dlbs;
        private int ctzyyw;
        private int fwtdel;
        private int wtxxaqd;
        private int ctp;
        /**
         * Defaults to false when never set.
         */
        private boolean enableState;
        /**
         * Timestamps and user ids are kept as raw Strings; no parsing or format check is applied.
         */
        private String createdTime;
        private String createdUserId;
        private String lastUpdateTime;
        private String lastUpdateUserId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public double getEvaluateGrade() {
            return evaluateGrade;
        }

        public void setEvaluateGrade(double evaluateGrade) {
            this.evaluateGrade = evaluateGrade;
        }

        public double getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(double averageScore) {
            this.averageScore = averageScore;
        }

        public int getFiveStar() {
            return fiveStar;
        }

        public void setFiveStar(int fiveStar) {
            this.fiveStar = fiveStar;
        }

        public int getFourStar() {
            return fourStar;
        }

        public void setFourStar(int fourStar) {
            this.fourStar = fourStar;
        }

        public int getThreeStar() {
            return threeStar;
        }

        public void setThreeStar(int threeStar) {
            this.threeStar = threeStar;
        }

        public int getTowStar() {
            return towStar;
        }

        public void setTowStar(int towStar) {
            this.towStar = towStar;
        }

        public int getOneStar() {
            return oneStar;
        }

        public void setOneStar(int oneStar) {
            this.oneStar = oneStar;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public int getCnzj() {
            return cnzj;
        }

        public void setCnzj(int cnzj) {
            this.cnzj = cnzj;
        }

        public int getHdtrlz() {
            return hdtrlz;
        }

        public void setHdtrlz(int hdtrlz) {
            this.hdtrlz = hdtrlz;
        }

        public int getJspw() {
            return jspw;
        }

        public void setJspw(int jspw) {
            this.jspw = jspw;
        }

        public int getTdhfwb() {
            return tdhfwb;
        }

        public void setTdhfwb(int tdhfwb) {
            this.tdhfwb = tdhfwb;
        }

        public int getDlbs() {
            return dlbs;
        }

        public void setDlbs(int dlbs) {
            this.dlbs = dlbs;
        }

        public int getCtzyyw() {
            return ctzyyw;
        }

        public void setCtzyyw(int ctzyyw) {
            this.ctzyyw = ctzyyw;
        }

        public int getFwtdel() {
            return fwtdel;
        }

        public void setFwtdel(int fwtdel) {
            this.fwtdel = fwtdel;
        }

        public int getWtxxaqd() {
            return wtxxaqd;
        }

        public void setWtxxaqd(int wtxxaqd) {
            this.wtxxaqd = wtxxaqd;
        }

        public int getCtp() {
            return ctp;
        }

        public void setCtp(int ctp) {
            this.ctp = ctp;
        }

        public boolean isEnableState() {
            return enableState;
        }

        public void setEnableState(boolean enableState) {
            this.enableState = enableState;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCreatedUserId() {
            return createdUserId;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }
    }
}
