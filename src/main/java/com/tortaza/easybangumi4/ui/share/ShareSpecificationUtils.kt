/*
 * Maps an invite count to a reward tier in a fixed table and decides whether a tier has just been
 * earned. findIncentive calls findNearestRule for the current count, then drops the result when
 * the previous count had already reached that tier.
 */
package com.tortaza.easybangumi4.ui.share

object ShareSpecificationUtils {
    val shareSpecifications = listOf(
        Rule(1, 1, 7),
        Rule(3, 7, 15),
        Rule(5, 30, 60),
        Rule(7, 60, 60),
        Rule(10, 365, 365),
        Rule(15, -1, -1)
    )

    // 应邀请人数，找到之前满足邀请人数的最大值
    fun findNearestRule(inviteCount: Int): Rule? {
        // 鉴定是否已经没有推荐了
        val maxRule = shareSpecifications.last()
        if (maxRule.needInvited < inviteCount) {
            return maxRule
        }
        // 0 肯定不给。
        if (inviteCount == 0) {
            return null
        }
        var lastRule: Rule? = null
        // The early return assumes the list is sorted by ascending needInvited. The loop returns
        // the rule with the largest needInvited at or below inviteCount, or null when even the
        // first rule needs more.
        shareSpecifications.forEach { rule ->
            // 正好满足，直接返回。
            if (rule.needInvited == inviteCount) {
                return rule
            }
            // 应该缺排在邀请人数之前的最大值
            if (rule.needInvited < inviteCount) {
                lastRule = rule
            }
            if (rule.needInvited > inviteCount) {
                // 直接跳出了
                return lastRule
            }
        }
        return lastRule
    }


    fun findIncentive(inviteCount: Int, previousInviteCount: Int): Rule? {
        val incentiveRule = findNearestRule(inviteCount)
        if (incentiveRule == null) {
            return null
        }
        // No new incentive if this tier was already reached. For example, now 4 maps to the rule at
        // 3, already reached with previous 3 or 4.
        if (incentiveRule.needInvited <= previousInviteCount) {
            return null
        }
        return incentiveRule
    }

}
