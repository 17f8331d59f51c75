/*
 * Plain data holder for one driver service-rating reply. It carries a success flag, a star grade,
 * a quality rank, an evaluation time, a turnover growth rate, an average score and a prompt text.
 * Each value has a getter and setter that store and return it with no checks or conversion.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * 司机服务评分
 */
public class ServiceGradeEntity {
    /**
     * promote : string 提示语
     * evaluateGrade : double 服务星级
     * qualityOrder : integer 服务质量排名
     * success : boolean 查询结果 true or false
     * nowTime : string 测评时间
     * turnoverRate : double 营业额增长率
     * averageScore : string 平均分
     */
    private String promote;
    /**
     * The grade, rank and rate fields are primitives, so on an object never given them they read
     * 0.0, 0 and 0.0, which a caller cannot tell apart from a real zero.
     */
    private double evaluateGrade;
    private int qualityOrder;
    private boolean success;
    private String nowTime;
    private double turnoverRate;
    /**
     * The average score is held as text, unlike the numeric grade, so any arithmetic on it needs
     * parsing by the caller.
     */
    private String averageScore;

    public String getPromote() {
        return promote;
    }

    public void setPromote(String promote) {
        this.promote = promote;
    }

    public double getEvaluateGrade() {
        return evaluateGrade;
    }

    public void setEvaluateGrade(double evaluateGrade) {
        this.evaluateGrade = evaluateGrade;
    }

    public int getQualityOrder() {
        return qualityOrder;
    }

    public void setQualityOrder(int qualityOrder) {
        this.qualityOrder = qualityOrder;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public double getTurnoverRate() {
        return turnoverRate;
    }

    public void setTurnoverRate(double turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }
}
