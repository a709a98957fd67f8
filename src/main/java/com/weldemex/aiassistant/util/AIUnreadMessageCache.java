/*
 * Holds one AISocketMessage snapshot of unread counters in a static field, and replace swaps it
 * out as a whole. The other methods read that snapshot: the total unread count, a default domain
 * taken from the last counter, and whether any counter belongs to a domain other than a given one.
 * removeUnread drops one domain's entry and lowers the total by that entry's count.
 */
package com.weldemex.aiassistant.util;

import com.blankj.utilcode.util.StringUtils;
import com.weldemex.aiassistant.entity.AISocketMessage;

public class AIUnreadMessageCache {

    private static AISocketMessage mAISocketMessage =
            new AISocketMessage();

    public static void replace(AISocketMessage aiSocketMessage) {
        mAISocketMessage = aiSocketMessage;
    }

    public static int getTotalUnread() {
        return mAISocketMessage.getTotal();
    }

    public static void removeUnread(String domainId) {
        // An id that has no counter entry leaves the snapshot untouched.
        AISocketMessage.SocketMessageData socketMessageData = mAISocketMessage.getMessageDataByDomainId(domainId);
        if (socketMessageData != null) {
            mAISocketMessage.removeRead(domainId);
            // The subtraction is clamped at zero: a total of 3 minus an entry count of 5 gives
            // max(-2, 0) = 0.
            mAISocketMessage.setTotal(Math.max(mAISocketMessage.getTotal() - socketMessageData.getCount(), 0));
        }
    }


    /**
     * Returns an empty string when counters are null or empty or when the lookup throws, and
     * otherwise the domain id of the last counter.
     */
    public static String getDefaultDomainId() {
        String defaultDomainId = "";
        try {
            if (mAISocketMessage.getCounters() == null ||
                    mAISocketMessage.getCounters().isEmpty()) {
                return defaultDomainId;
            }
            defaultDomainId = mAISocketMessage.getCounters().get(
                    mAISocketMessage.getCounters().size() - 1).getDomainId();
        } catch (Exception e) {
            return defaultDomainId;
        }
        return defaultDomainId;
    }

    /**
     * Returns true as soon as one counter's domain id differs from readDomainId, which
     * StringUtils.equals compares without failing on null, and returns false for an empty counter
     * list.
     */
    public static boolean isAnotherDomainId(String readDomainId) {
        boolean isAnotherDomainIdExists = false;
        for (AISocketMessage.SocketMessageData message : mAISocketMessage.getCounters()) {
            if (!StringUtils.equals(readDomainId, message.getDomainId())) {
                isAnotherDomainIdExists = true;
                break;
            }
        }
        return isAnotherDomainIdExists;
    }
}
