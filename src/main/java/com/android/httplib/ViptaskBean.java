/*
 * Plain bean carrying the reward for a finished member task: task id, coin amount, tip text and
 * result text, all kept as strings with matching getters and setters.
 */
package com.android.httplib;

/**
 * 会员任务完成后返回的奖励信息
 */
public class ViptaskBean {
    /**
     * 任务id，如 updateDailySign、orderConsume、queryAd
     */
    private String taskId;
    /**
     * 奖励的金币
     */
    private String coin;
    /**
     * 提示语
     */
    private String tips;
    /**
     * 任务结果
     */
    private String taskResult;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Coins stay text here, and nothing in this class parses them as a number.
     */
    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTaskResult() {
        return taskResult;
    }

    public void setTaskResult(String taskResult) {
        this.taskResult = taskResult;
    }
}
