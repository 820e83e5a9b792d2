/*
 * Groups three integer fields as one value, and data class equality compares all three.
 */
package com.tortaza.easybangumi4.ui.share

data class Rule(
  val needInvited: Int,
  val freeAdDays: Int,
  val premiumSourceDays: Int,
)
