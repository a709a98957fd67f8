package com.weldemex.aiassistant.entity;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread snapshot sent over the agent worker socket: the total and a counter per domain.
 */
public class AISocketMessage {

    private int total;
    private List<SocketMessageData> counters = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SocketMessageData> getCounters() {
        return counters;
    }

    public SocketMessageData getMessageDataByDomainId(String domainId) {
        for (SocketMessageData data : counters) {
            if (StringUtils.equals(data.getDomainId(), domainId)) {
                return data;
            }
        }
        return null;
    }

    public void removeRead(String domainId) {
        counters.remove(getMessageDataByDomainId(domainId));
    }

    public static class SocketMessageData {

        private String domainId;
        private int count;

        public String getDomainId() {
            return domainId;
        }

        public int getCount() {
            return count;
        }
    }
}
