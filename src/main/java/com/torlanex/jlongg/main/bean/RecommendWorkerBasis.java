/*
 * Serializable holder for the basis of a chat recommendation, with plain getters and setters.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * What a recommendation in the chat is based on: work type codes and cities (comma-joined) and the job id.
 */
public class RecommendWorkerBasis implements Serializable {
    private String workTypes;
    private String cities;
    /**
     * A boxed Long, so an unset job id is null rather than 0, and callers that unbox it must check
     * first.
     */
    private Long pid;

    public String getWorkTypes() {
        return workTypes;
    }

    public void setWorkTypes(String workTypes) {
        this.workTypes = workTypes;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
